/*
 * Queries the Google Play Developer API for a single purchase and emits one PurchaseResult.
 * Credentials come from a raw resource and the app's own package name is used. isProduct decides
 * whether the one-time-product endpoint or the subscription endpoint is called. The flow is cold,
 * so each collection repeats the network call. Every outcome collapses to success, fail or ignore;
 * ignore means the check could not be carried out, not that it said no.
 */
package app.purchase

import android.content.Context
import app.analytics.PaymentState
import app.analytics.PurchaseKind
import app.analytics.PurchaseResult
import app.analytics.PurchaseState
import app.analytics.VerifyStatus
import app.startup.AppUtils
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

internal class SimplePurchaseVerifier(
    private val resourceId: Int,
    private val purchaseToken: String?,
    private val context: Context,
    private val productId: String?,
    private val isProduct: Boolean
) {

    fun verify(): Flow<PurchaseResult> = flow {
        // Zero is never a valid Android resource id, so with no credentials to load the check is
        // skipped rather than failed.
        if (resourceId == 0) {
            emit(PurchaseResult(VerifyStatus.VERIFY_IGNORE))
            return@flow
        }

        if (purchaseToken.isNullOrEmpty()) {
            emit(PurchaseResult(VerifyStatus.VERIFY_FAIL))
            return@flow
        }

        try {
            val HTTP_TRANSPORT = NetHttpTransport()
            val JSON_FACTORY: JsonFactory = JacksonFactory.getDefaultInstance()

            val openRawResource = context.resources.openRawResource(resourceId)

            val credential = GoogleCredentials.fromStream(openRawResource)
                .createScoped(listOf("https://www.googleapis.com/auth/androidpublisher"))

            val initializer: HttpRequestInitializer = HttpCredentialsAdapter(credential)

            val client = AndroidPublisher.Builder(HTTP_TRANSPORT, JSON_FACTORY, initializer).build()

            // the purchase is looked up under this app's own package name
            val request = client.purchases().products().get(
                context.packageName,
                productId,
                purchaseToken
            )

            // Both requests are built, but only the one matching isProduct is executed below, so
            // at most one of purchaseInfo and purchaseInfo2 is non-null.
            val request2 = client.purchases().subscriptions().get(
                context.packageName,
                productId,
                purchaseToken
            )

            val purchaseInfo = if (isProduct) null else request2.execute() as SubscriptionPurchase
            val purchaseInfo2 = if (isProduct) request.execute() as ProductPurchase else null

            // A response with no fields at all counts as a failed lookup.
            if ((purchaseInfo == null || purchaseInfo.isEmpty()) && (purchaseInfo2 == null || purchaseInfo2.isEmpty())) {
                 emit(PurchaseResult(VerifyStatus.VERIFY_FAIL))
                 return@flow
            }

            // Missing values default to -1 before the fromCode conversions. For a subscription
            // productState is always -1; for a product paymentState is.
            val paymentState = purchaseInfo?.paymentState ?: -1
            val productState = purchaseInfo2?.purchaseState ?: -1
            val type = purchaseInfo?.purchaseType ?: purchaseInfo2?.purchaseType ?: -1

            // Example: a subscription with paymentState 2 succeeds and one with 0 fails; a product
            // with purchaseState 0 succeeds and one with 1 fails.
            val isSuccess = purchaseInfo?.paymentState == 2 ||
                            purchaseInfo?.paymentState == 1 ||
                            purchaseInfo2?.purchaseState == 0

            if (isSuccess) {
                emit(PurchaseResult(
                    VerifyStatus.VERIFY_SUCCESS,
                    PaymentState.fromCode(paymentState),
                    PurchaseState.fromCode(productState),
                    PurchaseKind.fromCode(type),
                ))
            } else {
                 emit(PurchaseResult(VerifyStatus.VERIFY_FAIL))
            }

        } catch (e: Exception) {
            e.message?.let { AppUtils.logDebug(it, "CUSTOM_LOG") }
             // An error response from the API is a definite fail. Any other exception, such as a
             // missing resource or a network error, yields ignore.
             if (e is GoogleJsonResponseException) {
                 emit(PurchaseResult(VerifyStatus.VERIFY_FAIL))
             } else {
                 emit(PurchaseResult(VerifyStatus.VERIFY_IGNORE))
             }
        }
    }
}
