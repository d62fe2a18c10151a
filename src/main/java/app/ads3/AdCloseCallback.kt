/*
 * Adapts a plain function to AdCloseListener, ignoring the shown event.
 */
package app.ads3

// Runs onClose when the interstitial is closed
class AdCloseCallback(private val onClose: () -> Unit) : AdCloseListener {
    override fun onClosed() {
        onClose()
    }

    override fun onShown() {}
}
