package app.ads3

import android.util.Log
import app.analytics.InAppPurchaseEvent
import app.analytics.PurchaseEvent
import app.analytics.PurchaseResult
import app.analytics.VerifyMethod
import app.analytics.VerifyPurchaseFailEvent
import app.analytics.VerifyStatus
import app.common.CommonStringIds
import app.coroutines.Analytics
import app.price.PriceParser
import app.startup.AppUtils
import com.android.billingclient.api.Purchase
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

class VerifyResultCollector : FlowCollector<PurchaseResult> {
    private val manager: BillingManager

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
                if (purchaseResult.verifyStatus == VerifyStatus.VERIFY_FAIL && purchase != null) {
                    Log.d(manager.logTag, "verifyPurchase2: false")
                    Analytics.logEvent(VerifyPurchaseFailEvent(VerifyMethod.VERIFY_BY_API, PriceParser.isValidOrderId(purchase.a())))
                    AppUtils.logException(RuntimeException("VerifyPurchaseV2 failed, just ignore! ${Gson().toJson(purchase)}"))
                    purchaseResult.result = manager.appContext.getString(CommonStringIds.string_verify_fail)
                    if (PriceParser.isValidOrderId(purchase.a())) {
                        purchaseResult.verifyStatus = VerifyStatus.VERIFY_SKIP_RETRY
                    } else {
                        manager.eventLiveData.postValue(purchaseResult)
                        return
                    }
                }
                if (purchaseResult.verifyStatus == VerifyStatus.VERIFY_SKIP_RETRY && purchase != null) {
                    purchaseResult.result = manager.appContext.getString(CommonStringIds.string_verify_fail)
                }
                manager.eventLiveData.postValue(purchaseResult)

                purchases?.forEach { purchase ->
                    purchase.b().forEach { purchaseId ->
                        val price = manager.currentSku?.skuDetails?.let(PriceParser::getPriceAmount)
                        val priceCurrencyCode = manager.currentSku?.skuDetails?.let(PriceParser::getPriceCurrencyCode)
                        val isSubscription = purchaseId.contains(".")
                        val productType = purchaseResult.purchaseType
                        val purchaseState = purchaseResult.paymentState
                        if (purchaseId.contains(".")) {
                            val newId = purchaseId.split(".").let { if (it.isNotEmpty()) it.last() else null }
                            newId?.let {
                                Analytics.logPurchaseEvent(
                                    PurchaseEvent(
                                        newId,
                                        purchase.a(),
                                        purchase.b,
                                        purchase.c(),
                                        price,
                                        priceCurrencyCode,
                                        purchaseId,
                                        purchase.c.optLong("purchaseTime"),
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
                                    purchase.a(),
                                    purchase.b,
                                    purchase.c(),
                                    price,
                                    priceCurrencyCode,
                                    purchaseId,
                                    purchase.c.optLong("purchaseTime"),
                                    purchaseState.name,
                                    productType.name,
                                    manager.dsCondition,
                                ),
                                manager.isLifetime(purchaseId)
                            )
                        }
                        val productType1 = if (isSubscription) "android.${purchaseId.split(".").last()}" else ""
                        if (manager.isReady) {
                            manager.trackingExtraInfo += mapOf("orderId" to (purchase.a() ?: ""))
                        }
                        Analytics.logEvent(
                            InAppPurchaseEvent(
                                pageName = manager.pageName ?: "",
                                dsName = manager.dsName ?: "",
                                productId = purchaseId,
                                action = manager.dsCondition ?: "",
                                extraInfo = manager.trackingExtraInfo,
                                productType = productType1,
                                paymentState = purchaseState.name,
                                purchaseType = productType.name
                            )
                        )
                        AppUtils.logCustomKey("purchase_$purchaseId!", "purchase_$purchaseId!,orderID = ${purchase.a()} || ${Gson().toJson(purchase)}")
                    }
                }
                manager.addPurchases(purchases, subscriptionFlag = false)
            }
            else -> {
                val purchaseResult = value
                val purchases = this.purchases
                val purchase = this.purchase
                val manager = this.manager
                if (purchaseResult.verifyStatus == VerifyStatus.VERIFY_FAIL && purchases?.isNotEmpty() == true) {
                    Log.d(manager.logTag, "verifyPurchase2: false")
                    Analytics.logEvent(VerifyPurchaseFailEvent(VerifyMethod.VERIFY_BY_API, PriceParser.isValidOrderId(purchase?.a())))
                    AppUtils.logException(RuntimeException("VerifyPurchaseV2 failed, just ignore! ${Gson().toJson(purchase)}"))
                    purchaseResult.result = manager.appContext.getString(CommonStringIds.string_verify_fail)
                    if (PriceParser.isValidOrderId(purchase?.a())) {
                        purchaseResult.verifyStatus = VerifyStatus.VERIFY_SKIP_RETRY
                    } else {
                        manager.eventLiveData.postValue(purchaseResult)
                        return
                    }
                }
                try {
                    if (purchaseResult.verifyStatus == VerifyStatus.VERIFY_SKIP_RETRY && purchase != null) {
                        purchaseResult.result = manager.appContext.getString(CommonStringIds.string_verify_fail)
                    }
                    manager.eventLiveData.postValue(purchaseResult)
                    manager.addPurchases(purchases, subscriptionFlag = true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
