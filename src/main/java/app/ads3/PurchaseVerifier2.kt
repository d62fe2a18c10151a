package app.ads3

import android.util.Log
import app.analytics.PurchaseResult
import app.analytics.VerifyMethod
import app.analytics.VerifyPurchaseFailEvent
import app.purchase.VerifyPurchaseFlow
import app.resources.CommonStringIds
import app.startup.AppUtils
import com.android.billingclient.api.Purchase
import com.google.gson.Gson

/**
 * Verifies the purchases just reported. On failure it logs, reports and posts a payment-failed
 * result. On success it runs VerifyPurchaseFlow for the new purchase and collects the outcome.
 */
suspend fun BillingManager.purchaseVerifier2(newList: List<Purchase>?) {
    val verifyResult = verifyPurchases(newList)
    if (!verifyResult) {
        Log.d(logTag, "verifyPurchase1: false")
        P4.M_2.Z(
            VerifyPurchaseFailEvent(
                method = VerifyMethod.VERIFY_BY_TOKEN
            )
        )

        // Reported as a non-fatal exception only; the payment-failed result below is still posted.
        AppUtils.logException(RuntimeException("VerifyPurchaseV1 failed, just ignore!: ${Gson().toJson(newList?.let { g3.F_2.L(it) as Purchase })}"))

        val mutationResult = PurchaseResult(
            appContext.getString(CommonStringIds.string_payment_failed)
        )
        // postValue can be called off the main thread; if several values are posted before
        // dispatch, observers see only the latest.
        eventLiveData.postValue(mutationResult)

    } else {
        val result = findNewPurchase(newList)

        S4.w_2(
            S4.A_2(
                S4.h0_2(
                    VerifyPurchaseFlow(
                        requestCode = pendingRequestCode,
                        isSuccess = false,
                        result = result,
                        context = appContext,
                        sharedPrefs = sharedPrefs,
                        isLifetime = isLifetime(result?.let { g3.F_2.L(it.b()) as String }),
                        extra = null,
                    )
                ),
                TimeoutRetryCondition(this, null, 1)
            ),
            VerifyFailureEmitter(
                this,
                null
            )
        )
            .collect(
                VerifyResultCollector(
                    newList,
                    this,
                    result
                )
            )
    }
}
