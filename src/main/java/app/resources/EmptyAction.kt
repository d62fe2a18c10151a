/*
 * No-argument callbacks that do nothing and return Unit for every id; noop serves as an empty
 * continuation, for example after an interstitial.
 */
package app.resources

internal class EmptyAction(
    private val `$id`: Int
) : () -> Any {
    companion object {
        val noop = EmptyAction(0)
        val noopDefault = EmptyAction(1)
    }

    override fun invoke(): Any {
        return when (`$id`) {
            0 -> {
                Unit
            }
            else -> {
                Unit
            }
        }
    }
}
