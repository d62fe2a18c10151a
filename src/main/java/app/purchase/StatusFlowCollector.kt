/*
 * Forwards each PurchaseResult that a verification flow emits to the billing manager's
 * eventLiveData, where its observers receive it.
 */
package app.purchase

import app.ads3.BillingManager
import app.analytics.PurchaseResult
import app.billing.PreferenceStore
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

// Hands each verification result to the billing manager's observers
internal class StatusFlowCollector(
    private val manager: BillingManager,
    private val storage: PreferenceStore,
    private val resultRef: Ref.ObjectRef<*>,
    private val items: List<*>,
) : FlowCollector<PurchaseResult> {
    override suspend fun emit(value: PurchaseResult) {
        // postValue works from any thread. Values posted before the main thread runs are merged,
        // so observers see only the last of them.
        manager.eventLiveData.postValue(value)
    }
}
