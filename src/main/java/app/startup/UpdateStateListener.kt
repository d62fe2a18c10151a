/*
 * Reacts to Play install state changes by logging an error-level line for every status other than
 * DOWNLOADED; a finished download gets no handling here.
 */
package app.startup

import android.util.Log
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

class UpdateStateListener : InstallStateUpdatedListener {
    override fun onStateUpdate(installState: InstallState) {
        if (installState.installStatus() != InstallStatus.DOWNLOADED){
            Log.e("UPDATE","Not downloaded yet")
        }
    }
}
