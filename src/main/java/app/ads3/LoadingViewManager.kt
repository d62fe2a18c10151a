/*
 * A process-wide AtomicInteger counter, so concurrent callers never get the same number.
 */
package app.ads3

import java.util.concurrent.atomic.AtomicInteger

/**
 * Hands out a number to each loading view holder (LoadingViewModel reads it as its count).
 * Numbers start at 1 and are never reused, so an unregistering holder has nothing to give back.
 */
object LoadingViewManager {

    private val lastNumber = AtomicInteger()

    /**
     * Returns the next number boxed as Any; the first call gives 1.
     */
    fun createLoadingView(): Any = lastNumber.incrementAndGet()

    /**
     * The argument is ignored.
     */
    fun unregister(@Suppress("UNUSED_PARAMETER") counter: ValueCounter) {}
}
