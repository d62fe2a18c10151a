// Stand-in for Firebase (not served on Maven Central): the `Firebase` object of firebase-common-ktx, the
// receiver of the `Firebase.analytics` / `Firebase.remoteConfig` extensions.
package com.google.firebase.ktx

object Firebase
