/*
 * Relays an interstitial's shown and closed events to the listener in onClose.
 */
package app.ads3

// The interstitial being shown: who asked for it and who hears when it closes
class PaymentState {
    var isTimeUp: Boolean = false
    var manager: AdManager? = null
    var onClose: AdCloseListener? = null
    var key: String? = null
    var extras: MutableMap<String, Any?> = mutableMapOf()

    fun onShown() {
        onClose?.onShown()
    }

    fun onClosed() {
        onClose?.onClosed()
        // The manager's pendingShow is cleared only after the listener has run.
        manager?.pendingShow = null
    }
}
