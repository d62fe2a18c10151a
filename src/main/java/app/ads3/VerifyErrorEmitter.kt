/*
 * Turns a failed verification flow into one result for the collector: kind 0 emits
 * VERIFY_SKIP_RETRY, any other kind emits VERIFY_IGNORE, whatever the throwable.
 */
package app.ads3

import app.analytics.PurchaseResult
import app.analytics.VerifyStatus
import kotlinx.coroutines.flow.FlowCollector

class VerifyErrorEmitter(
    private val kind: Int,
) {
    suspend fun invoke(collector: FlowCollector<PurchaseResult>, throwable: Throwable) {
        when (kind) {
            0 -> collector.emit(PurchaseResult(VerifyStatus.VERIFY_SKIP_RETRY))
            else -> collector.emit(PurchaseResult(VerifyStatus.VERIFY_IGNORE))
        }
    }
}
