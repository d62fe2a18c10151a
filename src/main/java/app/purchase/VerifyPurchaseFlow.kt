/*
 * Emits one PurchaseResult per collection, checking in order: a local order-id format rule, a
 * cached earlier success, then a live lookup. The live lookup, like SimplePurchaseVerifier, calls
 * the product or the subscription endpoint based on isProduct. It also writes the trial token and
 * the verified id through PreferenceStore. It reports unsuccessful states as retryable and
 * rethrows non-API errors to the collector as IoRethrowException.
 */
package app.purchase

import android.content.Context
import pricing.PriceParser
import app.R
import app.billing.PreferenceStore
import app.analytics.IoRethrowException
import app.analytics.PaymentState
import app.analytics.PurchaseKind
import app.analytics.PurchaseResult
import app.analytics.PurchaseState
import app.analytics.VerifyStatus
import app.startup.AppUtils
import com.android.billingclient.api.Purchase
import com.google.api.client.googleapis.json.GoogleJsonResponseException
import com.google.api.client.http.HttpRequestInitializer
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.JsonFactory
import com.google.api.client.json.jackson2.JacksonFactory
import com.google.api.services.androidpublisher.AndroidPublisher
import com.google.api.services.androidpublisher.model.ProductPurchase
import com.google.api.services.androidpublisher.model.SubscriptionPurchase
import com.google.auth.http.HttpCredentialsAdapter
import com.google.auth.oauth2.GoogleCredentials
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Verifies a Play purchase against the Google Play Developer API, using the service
 * account credentials stored in the raw resource [resourceId].
 */
class VerifyPurchaseFlow(
    private val resourceId: Int,
    private val verifyEnabled: Boolean,
    private val purchase: Purchase?,
    private val context: Context,
    private val storage: PreferenceStore,
    private val isProduct: Boolean
) {

    fun verify(): Flow<PurchaseResult> = flow {
        // Step 1: Validate Input
        if (resourceId == 0 || !verifyEnabled) {
             // Even with remote checking off, a non-empty order id that PriceParser rejects still
             // fails; an empty or null one falls through to ignore.
             if (!purchase?.orderId.isNullOrEmpty() && !PriceParser.isValidOrderId(purchase?.orderId)) {
                 emit(PurchaseResult(
                     VerifyStatus.VERIFY_FAIL, context.getString(R.string.string_payment_failed))
                 )
                 return@flow
             }
            emit(PurchaseResult(VerifyStatus.VERIFY_IGNORE))
            return@flow
        }

        // This is reached only when verification is on, and a missing purchase is not treated as a
        // failure.
        if (purchase == null) {
             emit(PurchaseResult(VerifyStatus.VERIFY_IGNORE))
             return@flow
        }

        if (!purchase.orderId.isNullOrEmpty() && !PriceParser.isValidOrderId(purchase.orderId)) {
            emit(PurchaseResult(
                VerifyStatus.VERIFY_FAIL, context.getString(R.string.string_payment_failed))
            )
            return@flow
        }

        // Step 2: Check Cache
        val preferences = AppUtils.getDefaultPreferences(storage.context)
        // A stored value equal to either the order id or the purchase token counts as already
        // verified, so a repeat call makes no network request. The empty default never matches
        // because emptiness is checked first.
        val successTicket = preferences.getString("verify_success_order_id", "") ?: ""
        if (successTicket.isNotEmpty() && (successTicket == purchase.orderId || successTicket == purchase.purchaseToken)) {
            emit(PurchaseResult(VerifyStatus.VERIFY_SUCCESS))
            return@flow
        }

        // Step 3: Call Remote (Google Play API)
        try {
            val HTTP_TRANSPORT = NetHttpTransport()
            val JSON_FACTORY: JsonFactory = JacksonFactory.getDefaultInstance()

            val openRawResource = context.resources.openRawResource(resourceId)

            val credential = GoogleCredentials.fromStream(openRawResource)
                .createScoped(listOf("https://www.googleapis.com/auth/androidpublisher"))

            val initializer: HttpRequestInitializer = HttpCredentialsAdapter(credential)

            val client = AndroidPublisher.Builder(HTTP_TRANSPORT, JSON_FACTORY, initializer).build()

            // Unlike SimplePurchaseVerifier, the package name and product id come from the
            // purchase itself; the product id is its first listed product.
            val request = client.purchases().products().get(
                purchase.packageName,
                purchase.products.firstOrNull(),
                purchase.purchaseToken
            )

            val request2 = client.purchases().subscriptions().get(
                purchase.packageName,
                purchase.products.firstOrNull(),
                purchase.purchaseToken
            )

            val purchaseInfo = if (isProduct) null else request2.execute() as SubscriptionPurchase
            val purchaseInfo2 = if (isProduct) request.execute() as ProductPurchase else null

            // With an empty response, the trial token and the success id are left untouched.
            if ((purchaseInfo == null || purchaseInfo.isEmpty()) && (purchaseInfo2 == null || purchaseInfo2.isEmpty())) {
                 emit(PurchaseResult(VerifyStatus.VERIFY_FAIL, context.getString(R.string.string_verify_fail)))
                 return@flow
            }

            // the token is kept only for a free trial, otherwise it is cleared
            var trialToken = ""
            if (purchaseInfo != null && purchaseInfo.paymentState == 2) {
                trialToken = purchase.purchaseToken
            }
            // putString takes the value first and the key second. Because this runs on every
            // non-empty response, a later non-trial check overwrites an earlier trial token with
            // an empty string.
            storage.putString(trialToken, "trial_token")

            val paymentState = purchaseInfo?.paymentState ?: -1
            val productState = purchaseInfo2?.purchaseState ?: -1
            val type = purchaseInfo?.purchaseType ?: purchaseInfo2?.purchaseType ?: -1

            val isSuccess = purchaseInfo?.paymentState == 2 ||
                            purchaseInfo?.paymentState == 1 ||
                            purchaseInfo2?.purchaseState == 0

            if (isSuccess) {

                // remember the verified order id, or the token when there is none
                storage.putString(purchase.orderId ?: purchase.purchaseToken, "verify_success_order_id")

                emit(PurchaseResult(
                    VerifyStatus.VERIFY_SUCCESS,
                    PaymentState.fromCode(paymentState),
                    PurchaseState.fromCode(productState),
                    PurchaseKind.fromCode(type),

                    ))
            } else {
                 // An unsuccessful state, such as a subscription paymentState of 0, is reported as
                 // skip-retry rather than fail. Nothing is cached, so the next call queries again.
                 emit(PurchaseResult(VerifyStatus.VERIFY_SKIP_RETRY, context.getString(R.string.string_verify_fail)))
            }

        } catch (e: java.lang.Exception) {
            e.message?.let { AppUtils.logDebug(it, "CUSTOM_LOG") }
             val message = "VerifyPurchaseV2 Exception, just ignore! ${e.message}"
             // Every exception is reported through logException before it is mapped to a result.
             AppUtils.logException(RuntimeException(message))

             // An API error response becomes a fail, while any other exception leaves the flow as
             // IoRethrowException, so collectors must handle it.
             if (e is GoogleJsonResponseException) {
                  emit(PurchaseResult(VerifyStatus.VERIFY_FAIL, context.getString(R.string.string_verify_fail)))
              } else {
                  throw IoRethrowException()
              }
        }
    }
}
