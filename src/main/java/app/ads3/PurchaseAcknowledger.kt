/*
 * Holds two click handlers that share a StoreState and ignore the position argument.
 * PurchaseAcknowledger records tracking info and then starts a purchase flow, unless the item has
 * an auto-renewing purchase or a lifetime product is already held. PurchaseTokenSender consumes
 * the item's first purchase and refreshes the billing manager when the consume result, delivered
 * through LiveData, reports code 0.
 */
package app.ads3

import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import co.solvaza.library.objects.SkuInfo
import com.android.billingclient.api.Purchase

internal class PurchaseAcknowledger(private val state: StoreState) : (Int, SkuInfo) -> Unit {
    /**
     * Launches the billing flow for skuInfo, but not when the sku has an auto-renewing purchase.
     * It also does not launch when a held purchase matches a lifetime config item.
     */
    override fun invoke(position: Int, skuInfo: SkuInfo) {
        with(state) {
            with(billingManager) {
                // Tracking info is set before the checks, so it is updated even when no flow is
                // launched.
                setTrackingInfo(state.pageName, state.dsName, trackingTag, trackingSource, trackingParams)
                try {
                    // A null purchases list also counts as empty, so the flow may still proceed.
                    if (skuInfo.sku.purchases?.filter { it.isAutoRenewing }.isNullOrEmpty()) {
                        val purchases: List<Purchase> = purchasesLiveData.value ?: emptyList()
                        val lifetimePurchase = purchases.firstOrNull { purchase ->
                            state.parsedItems.any { storeConfigItem ->
                                purchase.products.any {
                                    it == storeConfigItem.item && storeConfigItem.isLifetime()
                                }
                            }
                        }
                        if (lifetimePurchase == null) {
                            // Last product of the first auto-renewing purchase; null if there is
                            // none.
                            val latestPurchase = purchases.firstOrNull { it.isAutoRenewing }?.products?.lastOrNull()
                            // The cast throws unless context is a ComponentActivity; that
                            // exception is caught below, and no flow starts.
                            launchBillingFlow2(context as ComponentActivity, skuInfo.sku, latestPurchase)
                        }
                    }
                } catch (ex: Exception) {
                    ex.fillInStackTrace()
                }
                Unit
            }
        }
    }
}

internal class PurchaseTokenSender(private val state: StoreState) : (Int, SkuInfo) -> Unit {
    override fun invoke(position: Int, skuInfo: SkuInfo) {
        val purchases = skuInfo.sku.purchases
        if (purchases != null) {
            val purchase = purchases.getOrNull(0)
            if (purchase != null) {
                val billingManager = state.billingManager
                val tokenResult = MutableLiveData<Any?>()
                // Throws when the token is null; this is outside any catch, so the exception
                // reaches the caller.
                val token = purchase.purchaseToken ?: throw IllegalArgumentException("Purchase token must be set")
                val params = ConsumeParams.newBuilder().setPurchaseToken(token).build()
                // The callback may run off the main thread, which is why the result goes through
                // postValue.
                billingManager.billingClient.consumeAsync(params) { result, _ -> tokenResult.postValue(result) }
                // Code 0 is BillingResponseCode.OK. The observer is never removed, so it lives
                // until the owner is destroyed.
                tokenResult.observe(state.context as LifecycleOwner) { if ((it as BillingResult).responseCode == 0) billingManager.refreshIfConnected() }
            }
        }
    }
}
