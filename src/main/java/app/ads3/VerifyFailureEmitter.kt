/*
 * Turns a failed verification flow into one VERIFY_SKIP_RETRY result carrying the verify-failed
 * message from the manager's context, whatever the throwable.
 */
package app.ads3

import app.analytics.PurchaseResult
import app.analytics.VerifyStatus
import com.solrilin.nfctools.R
import kotlinx.coroutines.flow.FlowCollector

class VerifyFailureEmitter(
    private val manager: BillingManager,
) {
    suspend fun invoke(collector: FlowCollector<PurchaseResult>, throwable: Throwable) {
        collector.emit(PurchaseResult(VerifyStatus.VERIFY_SKIP_RETRY, manager.appContext.getString(R.string.string_verify_fail)))
    }
}
