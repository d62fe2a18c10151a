/*
 * Discards every throwable it receives, so any error passed here vanishes silently.
 */
package app.ads3

import java.util.function.Consumer

object IgnoreErrorConsumer : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        // No-op.
    }
}
