/*
 * When a Remote Config fetch fails, this listener can apply the current config values to
 * configList. It then reports all three result flags as false and logs the exception.
 */
package app.ads3

import app.startup.AppUtils
import co.solvaza.library.objects.MyPair
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class RemoteConfigFetchFailListener(
    private val fallbackEnabled: Boolean,
    private val configList: List<MyPair<String, Any>>,
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val onResult: ((Boolean, Boolean, Boolean) -> Unit)?,
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        // Passing true makes zero or empty values apply as they are.
        if (fallbackEnabled) applyConfigValues(configList, firebaseRemoteConfig, true)
        onResult?.invoke(false, false, false)
        AppUtils.logException(e)
    }
}
