/*
 * Retries the Play Billing connection with exponential backoff: while the manager's shared retry
 * count is under connectFix it waits and then runs onFailure, otherwise it posts STOP_CONNECT.
 */
package app.ads3

import app.analytics.ConnectionState
import app.startup.AppUtils
import kotlinx.coroutines.delay
import kotlin.math.pow

class ConnectRetryJob(
    private val manager: BillingManager,
    private val onFailure: () -> Unit,
) {
    suspend fun retry() {
        val retryCount = manager.connectionRetryCount.getAndIncrement()
        if (retryCount < manager.connectFix) {
            // Exponential backoff before the next connection attempt
            val retryInterval = manager.retryDelayMs * 2.0.pow(retryCount.toDouble()).toFloat()
            // With a retryDelayMs of 500, counts 0, 1 and 2 wait 500, 1000 and 2000 ms.
            delay(retryInterval.toLong())
            onFailure.invoke()
            AppUtils.logException(RuntimeException("Billing failed to Connect, just ignore!"))
        } else {
            manager.stateLiveData.value?.connect = ConnectionState.STOP_CONNECT
            manager.stateLiveData.postValue(manager.stateLiveData.value)
        }
    }
}
