/*
 * Computes a delay from the shared attempt counter and AdManager.retryDelay before calling
 * onRetry.
 */
package app.ads3

import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.pow
import kotlinx.coroutines.delay

/** Waits with an exponential backoff, then runs the retry. */
class RetryDelayAction(
    private val attemptCount: AtomicInteger,
    private val adManager: AdManager,
    private val onRetry: () -> Unit
) {

    suspend operator fun invoke() {
        val nextAttempt = attemptCount.getAndIncrement()
        // The counter is read and then advanced, which doubles each wait. With retryDelay 500,
        // counts 1, 2 and 3 give 1000, 2000 and 4000 ms.
        val delayMillis = (2f.pow(nextAttempt) * adManager.retryDelay).toLong()
        delay(delayMillis)
        onRetry.invoke()
    }
}
