/*
 * Runs the activity's response to a write outcome chosen by mode: mode 0 logs a success event and
 * shows a success snackbar, while any other mode calls startWriteCoroutine and cancels the pending
 * job.
 */
package app.nfc.write

import app.coroutines.Analytics
import app.resources.DrawableRes
import app.resources.StringResIds
import app.ui.ActivityUtils
import com.solrilin.nfctools.management.WriteScanEvent
import com.solrilin.nfctools.ui.write.WriteActivity

class WriteResultAction(
    private val activity : WriteActivity,
    val mode: Int
): () -> Unit {
    override fun invoke() {
        when(mode) {
            // 0: the write succeeded, every other mode stops the write
            0 -> {
                Analytics.logEvent(WriteScanEvent("success"))
                // makeSnackbar may return null, and then nothing is shown, though the success
                // event is still logged.
                ActivityUtils.makeSnackbar(
                    activity.binding.fragNavHost,
                    activity.getString(StringResIds.msg_write_data_success),
                    -1,
                    null,
                    DrawableRes.ic_write_success,
                    null,
                    DrawableRes.bg_snackbar_2326
                )?.show()

            }

            else -> {
                with(activity) {
                    startWriteCoroutine()
                    // pendingJob may be null, in which case only startWriteCoroutine runs.
                    pendingJob?.cancel(null)
                }
            }
        }
    }
}
