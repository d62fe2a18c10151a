// Stand-in for Firebase Analytics ktx (not served on Maven Central): the `Firebase.analytics` extension,
// the FirebaseAnalytics instance of the running application.
package com.google.firebase.analytics.ktx

import android.app.ActivityThread
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(ActivityThread.currentApplication())
