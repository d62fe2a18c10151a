/*
 * ViewModel that reports a ValueCounter count from a lazily created value and unregisters itself
 * from LoadingViewManager when it is cleared.
 */
package app.base

import android.app.Application
import androidx.lifecycle.ViewModel
import app.ads3.LoadingViewManager
import app.ads3.ValueCounter

open class LoadingViewModel(
    app: Application
) : ViewModel(), ValueCounter {

    override fun onCleared() {
        LoadingViewManager.unregister(this)
        super.onCleared()
    }

    val loadingViewState =
        lazy(LoadingViewProvider.loadingFactory13)
    override fun getCount(): Int {
        // The lazy value must be numeric, or this cast throws.
        return (loadingViewState.value as Number).toInt()
    }
}
