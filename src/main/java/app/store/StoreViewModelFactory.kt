/*
 * Builds a StoreViewModel from the given application and billing manager. create ignores
 * modelClass, so this factory must only be asked for StoreViewModel; otherwise the caller receives
 * an object of the wrong type.
 */
package app.store

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ads3.BillingManager

class StoreViewModelFactory(
        private val app: Application,
        private val billingClientManager: BillingManager
) : ViewModelProvider.AndroidViewModelFactory(app) {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return StoreViewModel(app, billingClientManager) as T
    }
}
