/*
 * Starts a background re-check of a stored purchase. collect builds a NamedItemList from a saved
 * preference and the billing manager's current product, then launches run on the IO dispatcher.
 * run passes that data to SimplePurchaseVerifier and hands each result to StatusFlowCollector.
 */
package app.purchase

import android.content.Context
import app.ads3.BillingManager
import app.billing.PreferenceStore
import app.analytics.NamedItemList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

internal class PurchaseStatusCollector(
    private val context: Context,
    private val rawResId: Int,
    private val resultRef: Ref.ObjectRef<*>,
    private val matcher: BillingManager,
    private val storage: PreferenceStore,
    private val items: List<*>,
) {
    suspend fun run() {
        // productId and products hold the same value: the first item, or null when the list is
        // empty. isLifetime on that value picks the one-time-product endpoint over the
        // subscription one.
        val productId = (resultRef.element as NamedItemList).items?.firstOrNull()
        val label = (resultRef.element as NamedItemList).name
        val products = (resultRef.element as NamedItemList).items?.firstOrNull()
        val forproduct = matcher.isLifetime(products)
        val verifier = SimplePurchaseVerifier(rawResId, label, context, productId, forproduct)
        // The empty catch drops any upstream error, so a failed check ends silently.
        verifier.verify().catch { }
            .collect(StatusFlowCollector(matcher, storage, resultRef, items))
    }

    companion object {
        // Re-checks with Play the purchase saved under "vulcan_orderID" for the last product bought
        fun collect(context: Context, rawResId: Int, matcher: BillingManager, items: List<*>, storage: PreferenceStore) {
            val resultRef = Ref.ObjectRef<Any?>()
            resultRef.element = NamedItemList(
                name = storage.get("vulcan_orderID", ""),
                items = listOfNotNull(matcher.currentSku?.productDetails?.productId)
            )
            CoroutineScope(Dispatchers.IO).launch {
                PurchaseStatusCollector(context, rawResId, resultRef, matcher, storage, items).run()
            }
        }
    }
}
