/*
 * Decides whether to start a Play in-app update when handed an AppUpdateInfo. Both branches
 * require the update to be available or a developer-triggered update already in progress, and both
 * require the immediate type to be allowed; they differ only in the flow type they request.
 * Results come back to innerActivity under request code 302.
 */
package app.startup

import android.app.Activity
import android.content.IntentSender
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * Starts the update flow when an update is available: type 0 uses the flexible flow,
 * any other type the immediate one.
 */
class UpdateFlowCallback(private val appUpdateManager: AppUpdateManager, private val innerActivity: Activity, private val type: Int) :
    (AppUpdateInfo) -> Unit {
    override fun invoke(appUpdateInfo: AppUpdateInfo) {
        when (type) {
            0 -> {
                if ((appUpdateInfo.updateAvailability() ==
                       UpdateAvailability.UPDATE_AVAILABLE
                        || appUpdateInfo.updateAvailability() ==
                        UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS)
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    try {
                        // The flexible flow downloads in the background while the app stays
                        // usable.
                        appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo, AppUpdateType.FLEXIBLE, innerActivity, 302
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                    }
                }
            }

            else -> {
                if ((appUpdateInfo.updateAvailability() ==
                       UpdateAvailability.UPDATE_AVAILABLE
                        || appUpdateInfo.updateAvailability() ==
                        UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS)
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    try {
                        // The immediate flow takes over the screen until the update finishes or is
                        // cancelled.
                        appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo, AppUpdateType.IMMEDIATE, innerActivity, 302
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        // A failure to send the intent is only printed; no update starts and the
                        // caller is not told.
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
