// Stand-in for Firebase Remote Config ktx (not served on Maven Central): `Firebase.remoteConfig` and
// `remoteConfigSettings { }`, the builder-lambda form that the app's FetchIntervalSettings
// ((FirebaseRemoteConfigSettings.Builder) -> Unit) is written for.
package com.google.firebase.remoteconfig.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()

fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings {
    val builder = FirebaseRemoteConfigSettings.Builder()
    builder.init()
    return builder.build()
}
