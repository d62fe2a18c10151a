/*
 * Passes a Firebase Remote Config task's completion on to applyConfigValues for the key list it
 * was built with.
 */
package app.asset

import app.ads3.applyConfigValues
import co.solvaza.library.objects.MyPair
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Once fetched values are activated, copies them into the app's config keys.
 */
class ConfigActivatedListener(
    private val configList: List<MyPair<String, Any>>,
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        // Runs whether the task succeeded or failed, since its result is never read.
        applyConfigValues(configList, firebaseRemoteConfig, true)
    }
}
