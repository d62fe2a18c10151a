package app.analytics

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Each flow is tracked on its own and starts at LoadState.START.
 */
class PurchaseFlowState {
    var purchaseFlow = LoadState.START
    var paymentFlow = LoadState.START
    var consumeFlow = LoadState.START
    var verifyFlow = LoadState.START
    var restoreFlow = LoadState.START
    /**
     * Atomic so threads can test-and-set it.
     */
    val running: AtomicBoolean = AtomicBoolean(false)

    // Lets loads run; until then every load is refused
    fun start() {
        running.set(true)
    }
}
