/*
 * Holds the application, an analytics instance and an optional readiness callback, and builds an
 * Install Referrer client from the application when constructed.
 */
package app.ads3

import android.app.Application
import com.android.installreferrer.api.InstallReferrerClient
import com.google.firebase.analytics.FirebaseAnalytics

class AdsInitializer(
    val app: Application,
    val firebaseAnalytics: FirebaseAnalytics,
    val onReady: ((Boolean) -> Unit)? = null
) {
    // Initialize the Install Referrer client
    private val installReferrerClient =
        InstallReferrerClient.newBuilder(app).build()

    companion object
}
