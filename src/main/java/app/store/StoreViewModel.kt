/*
 * Store screen model that exposes the billing manager's sku details and purchases live data, both
 * read once when the model is created.
 */
package app.store

import android.app.Application
import app.ads3.BillingManager
import app.base.LoadingViewModel

class StoreViewModel constructor(
        app: Application,
        private val billingClientManager: BillingManager
) : LoadingViewModel(app) {
    val skus = billingClientManager.skuDetailsLiveData
    val purchases = billingClientManager.purchasesLiveData
}
