/*
 * One test that walks the screens from the launch intent, building each started activity and
 * printing what it shows; it asserts nothing.
 */
package com.solrilin.nfctools

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.WorkManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Starts the app as Android would, with Robolectric as the host: the Application from the manifest
 * (MyApplication and its Koin modules), the launcher activity, then each activity it starts, printing
 * which screen shows and its visible texts. Not part of the test suite (surefire leaves it out); run it
 * with `mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The host's part: a built app's merged manifest starts WorkManager through androidx.startup.
        WorkManager.initialize(app, Configuration.Builder().build())
        // The manifest's launcher activity; null if none is declared, which skips the loop.
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var steps = 0
        // Ends when nothing else starts or after eight screens; steps++ counts before comparing,
        // so at most eight screens run.
        while (intent != null && steps++ < 8) {
            // The intent's class is loaded by name, and asSubclass throws if it isn't an Activity.
            val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
            // Five seconds of main-looper time let delayed posts run, and these may start the next
            // screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            println("== screen: ${activity.javaClass.name}")
            visibleTexts(activity.window.decorView).forEach { println("   $it") }
            // Prefers a start recorded on the application, else one recorded on the activity; null
            // ends the loop.
            intent = shadowOf(app).nextStartedActivity ?: shadowOf(activity).nextStartedActivity
        }
    }

    /**
     * isShown also drops views inside a hidden parent.
     */
    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
