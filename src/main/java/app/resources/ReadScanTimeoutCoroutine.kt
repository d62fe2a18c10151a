package app.resources

import app.coroutines.Analytics
import app.tag.NfcAction
import app.billing.RemoteConfigs
import com.solrilin.nfctools.MainActivity
import com.solrilin.nfctools.management.OtherCopyScanEvent
import com.solrilin.nfctools.management.OtherEraseScanEvent
import com.solrilin.nfctools.management.ReadScanStatusEvent
import com.solrilin.nfctools.management.ScanTimeoutEvent
import kotlinx.coroutines.delay

// Waits for the scan timeout, reports it for the current action and closes the scan dialog.
internal suspend fun MainActivity.readScanTimeoutCoroutine() {
    delay((RemoteConfigs.scanTimeout.second as Number).toLong())
    // Away from the home tab, a read-at-launch scan has its state reset before the timeout is
    // reported.
    if (this.screenViewModel.tagStatus.value != NavTab.HOME) {
        if (prefs.isReadAtAppLaunch()) {
            resetScanState()
        }
    }
    // The timeout event names the pending action; any other action, including null, falls back to
    // the generic event.
    when (nfcAction) {
        NfcAction.ERASE -> {
            Analytics.track(OtherEraseScanEvent("timeout"))
        }
        NfcAction.COPY -> {
            Analytics.track(OtherCopyScanEvent("timeout"))
        }
        NfcAction.READ_AT_LAUNCH -> {
            Analytics.track(ReadScanStatusEvent("timeout"))
        }
        else -> {
            Analytics.track(ScanTimeoutEvent)
        }
    }
    // Runs for every action, after tracking, so the dialog always closes.
    dismissReadyScanDialog()
    resetScanState()
}
