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
    delay(RemoteConfigs.getScanTimeout())
    // Away from the home tab, lifetime purchasers get their scan state reset before the timeout is
    // reported.
    if (this.screenViewModel.value.tagStatus.value != NavTab.HOME) {
        if (getPurchaseHelper().isLifetimePurchased()) {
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
    dismissScanDialog()
    setReadingState(false)
}
