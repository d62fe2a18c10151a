/*
 * Completes a remote config fetch-and-activate. On success it marks the load state as successful
 * and applies the listed config values. On failure it either retries once with a fresh listener or
 * settles on defaults or failure. In each case the outcome is reported through onResult.
 */
package app.ads3

import app.analytics.FetchState
import app.config.LoadStateHolder
import app.startup.AppUtils
import co.solvaza.library.objects.MyPair
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class RemoteConfigFetchListener(
    private val remoteConfig: FirebaseRemoteConfig,
    private val configList: List<MyPair<String, Any>>,
    private val onResult: ((Boolean, Boolean, Boolean) -> Unit)?,
    private val retryOnFailure: Boolean,
    private val useDefaultOnFail: Boolean
) : OnCompleteListener<Boolean> {

    override fun onComplete(task: Task<Boolean>) {
        if (task.isSuccessful) {
            AppUtils.log2("Config params updated: ${task.result}")
            // task.result is true only when fetched values were activated, and that becomes the
            // updated flag.
            val updated = task.isSuccessful && task.result == true
            LoadStateHolder.stateResult.postValue(FetchState.LOAD_SUCCESS)
            applyConfigValues(configList, remoteConfig, updated)
            onResult?.invoke(false, task.result, task.isSuccessful)
        } else if (retryOnFailure) {
            AppUtils.logDebug("Fetch failed, retry!")
            // The new listener has retryOnFailure set to false, so a failed fetch is retried at
            // most once.
            remoteConfig.fetchAndActivate().addOnCompleteListener(RemoteConfigFetchListener(remoteConfig, configList, onResult, false, useDefaultOnFail))
        } else {
            LoadStateHolder.stateResult.postValue(if (useDefaultOnFail) FetchState.LOAD_DEFAULT else FetchState.LOAD_FAIL)
            // When falling back to defaults, the config values are still applied, with updated
            // passed as true.
            if (useDefaultOnFail) applyConfigValues(configList, remoteConfig, true)
            else {
                AppUtils.logDebug("Fetch failed, Stop!")
                task.exception?.let { AppUtils.logException(it) }
            }
            AppUtils.logDebug("reloadRemoteConfig lastFetchStatus")
            // The first argument is true only when remote config reports its last fetch status as
            // success. The other two arguments are false.
            onResult?.invoke(
                remoteConfig.info.lastFetchStatus == FirebaseRemoteConfig.LAST_FETCH_STATUS_SUCCESS,
                false,
                false,
            )
        }
    }
}
