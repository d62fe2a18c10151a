package app.ads3

import androidx.lifecycle.MutableLiveData
import app.startup.CallbackObserver
import co.solvaza.library.objects.SkuInfo
import com.android.billingclient.api.Purchase

internal class PurchaseAcknowledger(private val state: StoreState) : (Int, SkuInfo) -> Unit {
    /**
     * Launches the billing flow for skuInfo, but not when the sku has a purchase for which d()
     * holds. It also does not launch when a held purchase matches a lifetime config item.
     */
    override fun invoke(position: Int, skuInfo: SkuInfo) {
        with(state) {
            with(billingManager) {
                // Set before any check, so it is updated even when no flow is launched.
                setTrackingInfo(pageName, dsName, trackingTag, trackingSource, trackingParams)
                try {
                    if (skuInfo.sku.purchases?.filter { it.d() }.isNullOrEmpty()) {
                        val purchases: List<Purchase> = purchasesLiveData.value ?: emptyList()
                        val lifetimePurchase = purchases.firstOrNull { purchase ->
                            state.parsedItems.any { storeConfigItem ->
                                purchase.b().any {
                                    it == storeConfigItem.item && storeConfigItem.isLifetime()
                                }
                            }
                        }
                        if (lifetimePurchase == null) {
                            // Last element of b() from the first purchase for which d() holds;
                            // null if none does.
                            val latestPurchase = purchases.firstOrNull { it.d() }?.b()?.lastOrNull()
                            launchBillingFlow2(context, skuInfo.sku, latestPurchase)
                        }
                    }
                } catch (ex: Exception) {
                    // Failures are swallowed without logging, so the click does nothing.
                    ex.fillInStackTrace()
                }
            }
        }
    }
}

internal class PurchaseTokenSender(private val state: StoreState) : (Int, SkuInfo) -> Unit {
    /**
     * Only the first purchase of the sku is used; skus without purchases are ignored.
     */
    override fun invoke(position: Int, skuInfo: SkuInfo) {
        val purchases = skuInfo.sku.purchases
        if (purchases != null) {
            val purchase = purchases.getOrNull(0)
            if (purchase != null) {
                val billingManager = state.billingManager
                val tokenResult = MutableLiveData<Any?>()
                // A missing token throws out of this handler; nothing here catches it.
                val token = purchase.c() ?: throw IllegalArgumentException("Purchase token must be set")
                val params = com.android.billingclient.api.m_2()
                params.a = token
                billingManager.billingClient.c(androidx.transition.a_2(tokenResult, 6, billingManager, purchase), params)
                // The result arrives through tokenResult. Observing with the lifecycle owner stops
                // delivery once that owner is destroyed.
                tokenResult.observe(state.lifecycleOwner, CallbackObserver(R4.d(skuInfo, 2, state, purchase), 5))
            }
        }
    }
}
