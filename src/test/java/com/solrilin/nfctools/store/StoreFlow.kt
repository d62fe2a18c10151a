/*
 * Shared helpers for the settings and store tests: they prepare a returning user, launch screens,
 * tap views and read what was started, shown or logged. returningUser must run before each test
 * and finish after it, because returningUser snapshots the four remote config values that tests
 * overwrite and finish writes them back in the same order. Screen launches call settle, so
 * background work that posts to the main thread completes before the caller asserts.
 */
package com.solrilin.nfctools.store

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.WorkManager
import app.billing.RemoteConfigs
import com.android.billingclient.api.BillingStandIn
import com.freshchat.consumer.sdk.FreshchatStandIn
import com.google.android.gms.ads.AdsStandIn
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.solrilin.nfctools.MainActivity
import com.solrilin.nfctools.R
import com.solrilin.nfctools.ui.other.OtherFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The app's start and the taps the settings and store tests share. */
internal object StoreFlow {
    /**
     * A getter, so each access returns the application Robolectric made for the current test.
     */
    val app get() = RuntimeEnvironment.getApplication()

    /**
     * Each entry is a pair with a mutable second value; tests assign second directly to set a
     * config.
     */
    private val configs = listOf(
        RemoteConfigs.storeConfigs, RemoteConfigs.iapItemConfigs,
        RemoteConfigs.enableDsOffer, RemoteConfigs.enableDsD1
    )
    /**
     * Holds the configs' second values in the order of configs between returningUser and finish;
     * finish's zip relies on that order and length.
     */
    private var saved: List<Any> = emptyList()

    /**
     * Stand-ins reset, a returning user (onboarding flags as the app leaves them). The billing
     * stand-in is reset in [finish] instead: its reset forgets the client the app connected at start.
     */
    fun returningUser() {
        AdsStandIn.reset()
        FreshchatStandIn.reset()
        FirebaseAnalytics.clearRecords()
        saved = configs.map { it.second }
        // Written with commit, so the flags are stored before any screen reads them.
        app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit()
            .putBoolean("IS_STOP_OB", true)
            .putBoolean("IS_STOP_GUIDE_OLD_USER", true)
            .commit()
        // The host's part: a built app's merged manifest starts WorkManager through androidx.startup.
        try {
            // getInstance throws IllegalStateException when WorkManager was never initialized;
            // only then is it initialized with a default configuration, so later tests in the same
            // process do not initialize it twice.
            WorkManager.getInstance(app)
        } catch (notStarted: IllegalStateException) {
            WorkManager.initialize(app, Configuration.Builder().build())
        }
    }

    /** The remote config values as the app loaded them before the test; an unpaid store again. */
    fun finish() {
        // Pairs each config with its saved value; if returningUser never ran, saved is empty and
        // zip restores nothing.
        configs.zip(saved).forEach { (pair, value) -> pair.second = value }
        BillingStandIn.reset()
    }

    fun idle(seconds: Long = 0) {
        val looper = shadowOf(Looper.getMainLooper())
        // With zero seconds only tasks already due run; a positive count also runs tasks delayed
        // up to that window.
        if (seconds > 0) looper.idleFor(Duration.ofSeconds(seconds)) else looper.idle()
    }

    /** Lets background work (billing queries, the purchase check) finish and post back. */
    fun settle() = repeat(30) { Thread.sleep(20); idle() }

    /**
     * No intent is passed, so Robolectric supplies a default one for MainActivity.
     */
    fun startMain(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle() }

    fun <T : Activity> start(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(cls, intent).setup().get().also { settle() }
    }

    /** Taps a view; returns the screen the tap started (earlier start requests are dropped). */
    fun tap(from: Activity, id: Int): Intent? = tap(from.findViewById<View>(id))

    fun tap(view: View): Intent? {
        // Clearing first means only what this click starts is returned; if it started several
        // screens, only the first is returned.
        shadowOf(app).clearNextStartedActivities()
        view.performClick()
        idle()
        return shadowOf(app).nextStartedActivity
    }

    fun otherTab(main: MainActivity): View {
        // Setting selectedItemId fires the bottom bar's selection listener; the second of idle
        // lets the page switch and the fragment attach.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.nav_other
        idle(1)
        // single() fails unless exactly one OtherFragment is attached.
        return main.supportFragmentManager.fragments.filterIsInstance<OtherFragment>().single().requireView()
    }

    /**
     * Depth-first non-blank texts of shown views; a hidden parent hides its whole subtree.
     */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The rows a list shows, each as its texts. */
    fun rows(list: RecyclerView): List<List<String>> {
        // Measured at exactly 1080 wide and at most 4000 tall, then laid out, so the list binds
        // its rows as children; only rows that fit within that height are returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return (0 until list.childCount).map { texts(list.getChildAt(it)) }
    }

    /**
     * Events keep their log order, so callers can compare sequences.
     */
    fun events(name: String) = FirebaseAnalytics.getLoggedEvents().filter { it.name == name }
}
