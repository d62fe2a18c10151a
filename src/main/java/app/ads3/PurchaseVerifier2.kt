/*
 * Extension on BillingManager that checks new purchases. When the check fails, it logs an
 * analytics event and an exception and then posts a payment-failed result. When the check passes,
 * it runs VerifyPurchaseFlow on the new purchase. IoRethrowException failures are retried while
 * the attempt count is below failThreshold; other errors go to VerifyFailureEmitter, and
 * VerifyResultCollector collects the results.
 */
package app.ads3

import android.util.Log
import app.analytics.PurchaseResult
import app.analytics.VerifyMethod
import app.analytics.VerifyPurchaseFailEvent
import app.purchase.VerifyPurchaseFlow
import app.analytics.IoRethrowException
import app.coroutines.Analytics
import com.solrilin.nfctools.R
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.retryWhen
import app.startup.AppUtils
import com.android.billingclient.api.Purchase
import com.google.gson.Gson

suspend fun BillingManager.purchaseVerifier2(newList: List<Purchase>?) {
    val verifyResult = verifyPurchases(newList)
    if (!verifyResult) {
        Log.d(logTag, "verifyPurchase1: false")
        Analytics.logEvent(
            VerifyPurchaseFailEvent(
                type = VerifyMethod.VERIFY_BY_TOKEN
            )
        )

        // Only the first purchase is serialized into the message; a null or empty list serializes
        // as null.
        AppUtils.logException(RuntimeException("VerifyPurchaseV1 failed, just ignore!: ${Gson().toJson(newList?.firstOrNull())}"))

        val mutationResult = PurchaseResult(
            appContext.getString(R.string.string_payment_failed)
        )
        eventLiveData.postValue(mutationResult)

    } else {
        // result may be null; isLifetime then receives null, and purchase is null in the flow.
        val result = findNewPurchase(newList)

        VerifyPurchaseFlow(
            resourceId = pendingRequestCode,
            verifyEnabled = false,
            purchase = result,
            context = appContext,
            storage = sharedPrefs,
            isProduct = isLifetime(result?.products?.firstOrNull()),
        ).verify()
            .retryWhen { cause, attempt -> cause is IoRethrowException && attempt < failThreshold }
            .catch { VerifyFailureEmitter(this@purchaseVerifier2).invoke(this, it) }
            .collect(
                VerifyResultCollector(
                    newList,
                    this,
                    result
                )
            )
    }
}
