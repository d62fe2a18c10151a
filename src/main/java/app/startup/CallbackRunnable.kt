/*
 * Adapts a lambda to Runnable; run calls it for every kind value.
 */
package app.startup

class CallbackRunnable(
    private val action: () -> Unit,
    private val kind: Int,
) : Runnable {
    override fun run() = when (kind) {
        0 -> action()
        else -> action()
    }
}
