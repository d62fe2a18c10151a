/*
 * Consumes each server verification result, posts it to the manager's eventLiveData and records
 * the verified purchases. A VERIFY_FAIL result is logged and given the verify-failed message. It
 * continues only when PriceParser accepts the order id, and then as VERIFY_SKIP_RETRY; otherwise
 * the result is posted and nothing is recorded. Kind 0 is built from one purchase plus the full
 * list. It sends purchase and in-app analytics for every product before calling addPurchases with
 * false. Kind 1 skips analytics and calls addPurchases with true inside a try block.
 */
package app.ads3

import android.util.Log
import app.analytics.VulcanInAppPurchase as InAppPurchaseEvent
import app.analytics.PurchaseEvent
import app.analytics.PurchaseResult
import app.analytics.VerifyMethod
import app.analytics.VerifyPurchaseFailEvent
import app.analytics.VerifyStatus
import com.solrilin.nfctools.R
import app.coroutines.Analytics
import pricing.PriceParser
import app.startup.AppUtils
import com.android.billingclient.api.Purchase
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

class VerifyResultCollector : FlowCollector<PurchaseResult> {
    private val manager: BillingManager

    /**
     * Set by the constructor, 0 for the first and 1 for the second; emit branches on it.
     */
    private val kind: Int
    private val purchase: Purchase?
    private val purchases: List<Purchase>?

    constructor(
        purchase: Purchase?,
        manager: BillingManager,
        purchases: List<Purchase>?,
    ) : super() {
        this.kind = 0
        this.purchase = purchase
        this.manager = manager
        this.purchases = purchases
    }

    /**
     * This form takes the list first and the single purchase last. The assignments put each into
     * the field of matching type, so purchase always holds the single Purchase and purchases the
     * list.
     */
    constructor(
        purchase: List<Purchase>?,
        manager: BillingManager,
        purchases: Purchase?,
    ) : super() {
        this.kind = 1
        this.purchase = purchases
        this.manager = manager
        this.purchases = purchase
    }

    override suspend fun emit(value: PurchaseResult) {
        when (kind) {
            0 -> {
                val purchaseResult = value
                val purchase = this.purchase
                val manager = this.manager
                val purchases = this.purchases
                // Kind 0 treats a failure as real only when a single purchase exists; with a null
                // purchase the result passes through unchanged.
                if (purchaseResult.verifyStatus == VerifyStatus.VERIFY_FAIL && purchase != null) {
                    Log.d(manager.logTag, "verifyPurchase2: false")
                    Analytics.logEvent(VerifyPurchaseFailEvent(VerifyMethod.VERIFY_BY_API, PriceParser.isValidOrderId(purchase.orderId)))
                    AppUtils.logException(RuntimeException("VerifyPurchaseV2 failed, just ignore! ${Gson().toJson(purchase)}"))
                    purchaseResult.result = manager.appContext.getString(R.string.string_verify_fail)
                    // A valid order id downgrades the failure so recording still happens. An
                    // invalid one ends here after posting, with no analytics and no addPurchases.
                    if (PriceParser.isValidOrderId(purchase.orderId)) {
                        purchaseResult.verifyStatus = VerifyStatus.VERIFY_SKIP_RETRY
                    } else {
                        manager.eventLiveData.postValue(purchaseResult)
                        return
                    }
                }
                // Covers both downgraded failures and results that arrived as VERIFY_SKIP_RETRY,
                // such as the one emitted by VerifyErrorEmitter(0).
                if (purchaseResult.verifyStatus == VerifyStatus.VERIFY_SKIP_RETRY && purchase != null) {
                    purchaseResult.result = manager.appContext.getString(R.string.string_verify_fail)
                }
                manager.eventLiveData.postValue(purchaseResult)

                // Every product of every purchase gets its own events. Price and currency come
                // from the manager's current sku, so all products share the same values. A null
                // list skips this block.
                purchases?.forEach { purchase ->
                    purchase.products.forEach { purchaseId ->
                        val price = manager.currentSku?.skuDetails?.let(PriceParser::getPriceAmount)
                        val priceCurrencyCode = manager.currentSku?.skuDetails?.let(PriceParser::getPriceCurrencyCode)
                        val isSubscription = purchaseId.contains(".")
                        val productType = purchaseResult.purchaseType
                        val purchaseState = purchaseResult.paymentState
                        // A dotted id is logged under its last segment, so a.b.monthly is logged
                        // as monthly, and the full id is passed as well.
                        if (purchaseId.contains(".")) {
                            val newId = purchaseId.split(".").let { if (it.isNotEmpty()) it.last() else null }
                            newId?.let {
                                Analytics.logPurchaseEvent(
                                    PurchaseEvent(
                                        newId,
                                        purchase.orderId,
                                        purchase.signature,
                                        purchase.purchaseToken,
                                        price,
                                        priceCurrencyCode,
                                        purchaseId,
                                        purchase.purchaseTime,
                                        purchaseState.name,
                                        productType.name,
                                        manager.dsCondition,
                                    ),
                                    manager.isLifetime(purchaseId)
                                )
                            }
                        } else {
                            Analytics.logPurchaseEvent(
                                PurchaseEvent(
                                    purchaseId,
                                    purchase.orderId,
                                    purchase.signature,
                                    purchase.purchaseToken,
                                    price,
                                    priceCurrencyCode,
                                    purchaseId,
                                    purchase.purchaseTime,
                                    purchaseState.name,
                                    productType.name,
                                    manager.dsCondition,
                                ),
                                manager.isLifetime(purchaseId)
                            )
                        }
                        // Dotted ids become android plus the last segment, e.g. android.monthly;
                        // plain ids send an empty string.
                        val productType1 = if (isSubscription) "android.${purchaseId.split(".").last()}" else ""
                        // When isReady, the order id is merged into trackingExtraInfo. It replaces
                        // any earlier orderId entry and uses an empty string for a null id. The
                        // merged map then goes out with the in-app event.
                        if (manager.isReady) {
                            manager.trackingExtraInfo += mapOf("orderId" to (purchase.orderId ?: ""))
                        }
                        Analytics.logEvent(
                            InAppPurchaseEvent(
                                pageName = manager.pageName ?: "",
                                dsName = manager.dsName ?: "",
                                itemName = purchaseId,
                                dsCondition = manager.dsCondition ?: "",
                                extraInfo = manager.trackingExtraInfo,
                                itemPurchase = productType1,
                                paymentState = purchaseState.name,
                                purchaseType = productType.name
                            )
                        )
                        // Keyed per product id, with the order id and the Gson-serialized purchase
                        // as the value.
                        AppUtils.logCustomKey("purchase_$purchaseId!", "purchase_$purchaseId!,orderID = ${purchase.orderId} || ${Gson().toJson(purchase)}")
                    }
                }
                // Reached after every posted result that was not an invalid-order failure,
                // including VERIFY_SKIP_RETRY ones.
                manager.addPurchases(purchases, false)
            }
            else -> {
                val purchaseResult = value
                val purchases = this.purchases
                val purchase = this.purchase
                val manager = this.manager
                // Kind 1 requires a non-empty list for a failure to count. The order id check uses
                // the single purchase, and passes null when that purchase is null.
                if (purchaseResult.verifyStatus == VerifyStatus.VERIFY_FAIL && purchases?.isNotEmpty() == true) {
                    Log.d(manager.logTag, "verifyPurchase2: false")
                    Analytics.logEvent(VerifyPurchaseFailEvent(VerifyMethod.VERIFY_BY_API, PriceParser.isValidOrderId(purchase?.orderId)))
                    AppUtils.logException(RuntimeException("VerifyPurchaseV2 failed, just ignore! ${Gson().toJson(purchase)}"))
                    purchaseResult.result = manager.appContext.getString(R.string.string_verify_fail)
                    if (PriceParser.isValidOrderId(purchase?.orderId)) {
                        purchaseResult.verifyStatus = VerifyStatus.VERIFY_SKIP_RETRY
                    } else {
                        manager.eventLiveData.postValue(purchaseResult)
                        return
                    }
                }
                // Any exception from posting or addPurchases is printed and dropped, so emit
                // returns normally and collection continues.
                try {
                    if (purchaseResult.verifyStatus == VerifyStatus.VERIFY_SKIP_RETRY && purchase != null) {
                        purchaseResult.result = manager.appContext.getString(R.string.string_verify_fail)
                    }
                    manager.eventLiveData.postValue(purchaseResult)
                    manager.addPurchases(purchases, true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
