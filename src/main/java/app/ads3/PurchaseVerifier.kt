/*
 * Runs the two verification stages for a purchase update: a token check on the manager, then a
 * server flow for the new purchase whose results go to VerifyResultCollector. A failed first stage
 * ends the path with a payment-failed message on eventLiveData. In the second stage,
 * IoRethrowException failures are retried, and any other error from the flow becomes a
 * VERIFY_SKIP_RETRY result.
 */
package app.ads3

import android.util.Log
import app.analytics.PurchaseResult
import app.analytics.VerifyMethod
import app.analytics.VerifyPurchaseFailEvent
import com.solrilin.nfctools.R
import app.coroutines.Analytics
import app.purchase.VerifyPurchaseFlow
import app.startup.AppUtils
import com.android.billingclient.api.Purchase
import com.google.gson.Gson
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.retryWhen
import app.analytics.IoRethrowException
import unnamed.KeyConstants

class PurchaseVerifier(
    private val manager: BillingManager,
    private val purchases: List<Purchase>?,
) {
    suspend fun verify() {
        val verifyFlag = manager.verifyPurchases(purchases)
        val appContext = manager.appContext
        // On this failure nothing is recorded and the server flow is never started.
        if (!verifyFlag) {
            Log.d(manager.logTag, "VerifyPurchase1: false")
            Analytics.logEvent(VerifyPurchaseFailEvent(VerifyMethod.VERIFY_BY_TOKEN))
            AppUtils.logException(RuntimeException("VerifyPurchaseV1 failed, just ignore!: ${Gson().toJson(purchases?.firstOrNull())}"))
            manager.eventLiveData.postValue(PurchaseResult(appContext.getString(R.string.string_payment_failed)))
            return
        }
        val newPurchase = manager.findNewPurchase(purchases)
        // retryWhen resubscribes only on IoRethrowException, and attempt starts at 0, so a
        // failThreshold of 3 allows three re-runs before catch takes over.
        VerifyPurchaseFlow(
            manager.pendingRequestCode,
            verifyEnabled = KeyConstants.enabled,
            purchase = newPurchase,
            context = appContext,
            storage = manager.sharedPrefs,
            isProduct = manager.isLifetime(newPurchase?.products?.firstOrNull()),
        ).verify().retryWhen { cause, attempt -> cause is IoRethrowException && attempt < manager.failThreshold }
            .catch { VerifyErrorEmitter(0).invoke(this, it) }.collect(
            VerifyResultCollector(newPurchase, manager, purchases)
        )
    }
}
