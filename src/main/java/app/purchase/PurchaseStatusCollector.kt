package app.purchase

import android.content.Context
import app.ads3.BillingManager
import app.ads3.PreferenceStore
import app.analytics.NamedItemList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.catch

internal class PurchaseStatusCollector(
    private val context: Context,
    private val rawResId: Int,
    private val resultRef: Ref.ObjectRef<*>,
    private val matcher: BillingManager,
    private val storage: PreferenceStore,
    private val items: List<*>,
) {
    suspend fun run() {
        val productId = (resultRef.element as NamedItemList).items?.let { g3.F_2.L(it) as String? }
        val label = (resultRef.element as NamedItemList).label
        val products = (resultRef.element as NamedItemList).items?.let { g3.F_2.L(it) as String? }
        val forproduct = matcher.isLifetime(products)
        val verifier = SimplePurchaseVerifier(rawResId, label, context, productId, forproduct)
        verifier.verify().catch { }
            .collect(StatusFlowCollector(matcher, storage, resultRef, items))
    }
}
