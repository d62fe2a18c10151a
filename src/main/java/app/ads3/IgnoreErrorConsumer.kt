package app.ads3

import handlers.ValueConsumer

object IgnoreErrorConsumer : ValueConsumer<Throwable> {

    /**
     * Throwables passed here are discarded: not logged, not rethrown.
     */
    override fun accept(t: Throwable) {
        // No-op.
    }
}
