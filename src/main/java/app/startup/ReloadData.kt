/*
 * Supplies the parts of a reload flow that can be retried. ReloadDataFlow is the flow body, and it
 * emits true once a reload succeeds. ErrorRetryDelay is the retry predicate; it is called with the
 * failure and the attempt number. ReloadCollector receives the emitted value. reloadLiveData is
 * posted true when a reload starts and false when a result is collected.
 */
package app.startup

import android.content.Context
import app.ads3.loadRemoteConfigValues
import app.analytics.FetchState
import app.config.LoadStateHolder
import co.solvaza.library.views.BaseApplication
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * One reload of the start-up data: marks the reload as running, fetches the remote config, then
 * reloads the ads config and the purchase state. A failed fetch throws, so the flow can retry.
 */
class ReloadDataFlow(private val application: BaseApplication) {
    suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        reloadLiveData.postValue(true)
        // A fetch already running (the one the application starts) ends first; the loader would
        // otherwise return without answering.
        while (LoadStateHolder.state.value == FetchState.LOADING) delay(100L)
        // Turns the callback-based loader into a suspend call. The isActive check skips resuming
        // after cancellation, and also skips a second callback, which would otherwise throw.
        val fetched = suspendCancellableCoroutine { continuation ->
            loadRemoteConfigValues(
                FirebaseRemoteConfig.getInstance(),
                application.remoteConfigKeys,
                { success, _, _ -> if (continuation.isActive) continuation.resume(success) },
                false,
                true
            )
        }
        // Throwing here, instead of emitting false, hands control to the retry predicate. The ads
        // config and the purchase check run only after a successful fetch.
        if (!fetched) throw IOException("Remote config fetch failed")
        application.loadAdsConfig(false, true)
        application.runCheckPurchaseState()
        collector.emit(true)
    }
}

/**
 * Retries a failed reload up to maxRetries times, waiting one more second before each attempt.
 */
class ErrorRetryDelay(private val maxRetries: Int) {
    suspend operator fun invoke(cause: Throwable, attempt: Long): Boolean {
        // Example with maxRetries set to 3: attempts 0, 1 and 2 are retried after waits of 1, 2
        // and 3 seconds. At attempt 3 this returns false, and retrying stops.
        if (attempt >= maxRetries) return false
        "Fetch failed, retry! ${cause.message}".logDebug("BaseApplication")
        delay(1000L * (attempt + 1))
        return true
    }
}

/**
 * Receives the reload result: the reload is over, so reloadLiveData goes back to false.
 */
class ReloadCollector(private val scope: CoroutineScope, private val context: Context) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        reloadLiveData.postValue(false)
    }
}
