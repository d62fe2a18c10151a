/*
 * A function object that sets the Remote Config minimum fetch interval to 30 minutes, which is
 * 1800 seconds. The instance field holds one shared copy.
 */
package app.ads3

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import java.util.concurrent.TimeUnit

class FetchIntervalSettings : (FirebaseRemoteConfigSettings.Builder) -> Unit {

    override fun invoke(builder: FirebaseRemoteConfigSettings.Builder) {
        builder.setMinimumFetchIntervalInSeconds(TimeUnit.MINUTES.toSeconds(30))
    }

    companion object {
        val instance = FetchIntervalSettings()
    }
}
