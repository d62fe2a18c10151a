/*
 * Purchases are merged by token, copied from the manager onto each AugmentedSkuDetails, and
 * reported to observers; the active product id is kept in preferences, where
 * PreferenceStore.isPurchased reads it.
 */
package app.extensions

import app.analytics.AugmentedSkuDetails
import app.billing.PreferenceStore
import co.solvaza.library.managers.BillingClientManager
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

// Adds a purchase unless one with the same token is already in the list
fun addPurchase(list: ArrayList<Purchase>, purchase: Purchase) {
    // The token is the identity: adding the same token twice keeps the first; each check scans the
    // whole list.
    if (list.none { it.purchaseToken == purchase.purchaseToken }) {
        list.add(purchase)
    }
}

fun addAllPurchases(list: ArrayList<Purchase>, purchases: List<Purchase>?) {
    // A null list adds nothing.
    purchases?.forEach { addPurchase(list, it) }
}

// Attaches to each SKU the purchases the manager holds for it
fun updateSkuPurchases(
    manager: BillingClientManager,
    skus: List<AugmentedSkuDetails>,
    onUpdated: (() -> Unit)?
) {
    for (sku in skus) {
        val productId = sku.productDetails.productId
        // Replaces the SKU's purchases with the regular ones followed by the lifetime ones.
        sku.purchases = manager.getPurchasesForSku(productId) + manager.getLifetimePurchasesForSku(productId)
    }
    onUpdated?.invoke()
}

// Publishes the manager's premium state to its observers
fun notifyPurchaseState(
    manager: BillingClientManager,
    skus: List<AugmentedSkuDetails>,
    onNotified: (() -> Unit)?
) {
    updateSkuPurchases(manager, skus, null)
    // postValue lets this run off the main thread; the value posted is the connection flag.
    manager.isReadyLiveData.postValue(manager.isConnected)
    onNotified?.invoke()
}

// Saves the product id of the active purchase, or clears it when there is none
fun saveActiveSku(sku: AugmentedSkuDetails?, prefs: PreferenceStore) {
    // A null sku or details removes the key, so isPurchased turns false.
    prefs.save(sku?.productDetails?.productId, PreferenceStore.KEY_ACTIVE_SKU)
}

// "subs" or "inapp"
fun productTypeValue(productDetails: ProductDetails): String = productDetails.productType
