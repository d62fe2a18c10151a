/*
 * Listens for real-time Remote Config updates. When any keys have changed, it activates the new
 * values, with ConfigActivatedListener told when activation completes, and emits true on
 * RemoteConfigHolder.flow. Listener errors emit false.
 */
package app.ads3

import app.asset.ConfigActivatedListener
import co.solvaza.library.objects.MyPair
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RemoteConfigUpdateHandler(
    private val remoteConfig: FirebaseRemoteConfig,
    private val configKeys: List<MyPair<String, Any>>,
) : ConfigUpdateListener {

    override fun onUpdate(configUpdate: ConfigUpdate) {
        if (configUpdate.updatedKeys.isNotEmpty()) {
            remoteConfig.activate()
                .addOnCompleteListener(ConfigActivatedListener(configKeys, remoteConfig))
            // The emit is launched without waiting for activate, so collectors can receive true
            // before the new values are active.
            CoroutineScope(Dispatchers.IO).launch { RemoteConfigHolder.flow.emit(true) }
        }
    }

    override fun onError(error: FirebaseRemoteConfigException) {
        CoroutineScope(Dispatchers.IO).launch { RemoteConfigHolder.flow.emit(false) }
    }
}
