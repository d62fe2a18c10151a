/*
 * Callable that starts a new Play Billing connection on the manager, whatever kind is.
 */
package app.ads3

class ReconnectAction(
    private val manager: BillingManager,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> manager.connectToPlayBilling()
            else -> manager.connectToPlayBilling()
        }
    }
}
