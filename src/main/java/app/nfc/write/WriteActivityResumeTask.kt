/*
 * Suspended task that waits for the remotely configured scan timeout, then calls
 * startWriteCoroutine, closes the scan dialog and reports a failed write on the activity.
 */
package app.nfc.write

import app.billing.RemoteConfigs
import com.solrilin.nfctools.ui.write.WriteActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class WriteActivityResumeTask(
    private val activity: WriteActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The timeout is the pair's second element and must be a Number, or the cast throws; delay
        // treats it as milliseconds.
        delay((RemoteConfigs.scanTimeout.second as Number).toLong())
        activity.run {
            this.startWriteCoroutine()
            this.dismissScanDialog()
        }
        activity.showWriteFailure(true)
    }
}
