/*
 * A shared base for Robolectric tests: returningUser prepares state, startMain builds
 * MainActivity, follow builds the next activity it started, and idle and settle run queued
 * main-thread work. Call returningUser before startMain, so the preferences and NFC are set before
 * the activity starts.
 */
package com.solrilin.nfctools

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.android.billingclient.api.BillingStandIn
import com.google.android.gms.ads.AdsStandIn
import com.google.firebase.analytics.FirebaseAnalytics
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The app's start and the steps the read and write tests share: a returning user, idling, following. */
internal open class AppFlow {
    /**
     * A getter, so each use reads the current test's Application, not one kept from construction.
     */
    val app get() = RuntimeEnvironment.getApplication()

    /** Stand-ins reset, a returning user (onboarding flags as the app leaves them), NFC on. */
    fun returningUser() {
        AdsStandIn.reset()
        BillingStandIn.reset()
        FirebaseAnalytics.clearRecords()
        // commit writes synchronously, so the flags are stored before this returns.
        app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit()
            .putBoolean("IS_STOP_OB", true)
            .putBoolean("IS_STOP_GUIDE_OLD_USER", true)
            .commit()
        // The NFC feature is declared before the default adapter is fetched and enabled.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true)
    }

    fun idle(seconds: Long = 0) {
        val looper = shadowOf(Looper.getMainLooper())
        // With 0, only tasks already due run; with 3, the paused clock moves three seconds and
        // tasks due by then run too.
        if (seconds > 0) looper.idleFor(Duration.ofSeconds(seconds)) else looper.idle()
    }

    /** Lets Room's IO work finish and its results come back to the main thread. */
    fun settle() = repeat(20) { Thread.sleep(15); idle() }

    /**
     * setup runs create, start, postCreate, resume and visible; idle then runs the posted work.
     */
    fun startMain(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }

    /** The activity the app started last, through a Parcel as Android hands its extras on. */
    fun <T : Activity> follow(from: Activity, type: Class<T>): ActivityController<T> {
        // Taking the next started intent removes it, so the next call returns the one after it.
        val started = shadowOf(from).nextStartedActivity ?: error("no activity was started")
        check(started.component?.className == type.name) { "started ${started.component}" }
        // The round trip through a Parcel sends every extra through its own parceling code, so an
        // extra that can't be written or read fails here.
        val parcel = Parcel.obtain()
        started.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val intent = Intent.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
        return Robolectric.buildActivity(type, intent).setup().also { idle() }
    }

    /**
     * Only each view's own visibility is checked, not its parents', unlike isShown; a hidden group
     * still hides all its children.
     */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
