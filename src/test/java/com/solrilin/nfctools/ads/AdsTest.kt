package com.solrilin.nfctools.ads

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ads3.AdManager
import app.billing.PreferenceStore
import com.android.billingclient.api.BillingStandIn
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.AdsStandIn
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.ump.UmpStandIn
import com.google.firebase.analytics.FirebaseAnalytics
import com.solrilin.nfctools.MainActivity
import com.solrilin.nfctools.R
import com.solrilin.nfctools.ui.onboard.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Ads, consent, remote config and analytics, for an unpaid user, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {

    private lateinit var app: Application

    @Before
    fun setUp() {
        AdsStandIn.reset()
        BillingStandIn.reset()
        UmpStandIn.reset()
        FirebaseAnalytics.clearRecords()
        app = RuntimeEnvironment.getApplication()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun idle(seconds: Long = 2) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private val adManager get() = KoinJavaComponent.get<AdManager>(AdManager::class.java)

    private fun requests(format: String) = AdsStandIn.getRequests().count { it.format == format }

    private fun events(name: String) = FirebaseAnalytics.getLoggedEvents().filter { it.name == name }

    /**
     * A returning user's start: the splash as the launcher starts it, then the main screen it leads
     * to, with the splash closed after it as Android closes it.
     */
    private fun startMain(): ActivityController<MainActivity> {
        PreferenceStore(app).save(true, PreferenceStore.IS_STOP_OB)
        PreferenceStore(app).save(true, PreferenceStore.IS_STOP_GUIDE_OLD_USER)
        shadowOf(app).clearNextStartedActivities()
        val splash = Robolectric.buildActivity(SplashActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        idle()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        assertTrue(splash.get().isFinishing)
        splash.pause()
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        splash.stop().destroy()
        idle(5)
        return main
    }

    /** The next activity the app started (permission requests aside). */
    private fun nextStarted(): Intent? {
        while (true) {
            val intent = shadowOf(app).nextStartedActivity ?: return null
            if (intent.component?.packageName == app.packageName) return intent
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun <T : View> find(root: View, cls: Class<T>): List<T> = when {
        cls.isInstance(root) -> listOf(cls.cast(root)!!)
        root is ViewGroup -> (0 until root.childCount).flatMap { find(root.getChildAt(it), cls) }
        else -> emptyList()
    }

    @Test
    fun explore() {
        try { androidx.work.WorkManager.getInstance(app) } catch (e: IllegalStateException) { androidx.work.WorkManager.initialize(app, androidx.work.Configuration.Builder().build()) }
        val mc = startMain()
        val main = mc.get()
        val store = nextStarted()!!
        val am = adManager
        val nav = main.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        val i0 = requests("interstitial")
        nav.selectedItemId = R.id.nav_other; idle()
        val sc = Robolectric.buildActivity(Class.forName(store.component!!.className).asSubclass(Activity::class.java), store).setup()
        idle()
        val s = sc.get()
        s.findViewById<View>(R.id.imgClose).performClick()
        println("STORE finishing at once=${s.isFinishing}")
        idle()
        println("STORE finishing after=${s.isFinishing} interReq=${requests("interstitial") - i0} counts=${am.screenSwitchCounts}")
        // write activity -> add record
        val wc = Robolectric.buildActivity(com.solrilin.nfctools.ui.write.WriteActivity::class.java, Intent(app, com.solrilin.nfctools.ui.write.WriteActivity::class.java)).setup()
        idle()
        shadowOf(app).clearNextStartedActivities()
        wc.get().findViewById<View>(R.id.imgAddRecord).performClick(); idle()
        val add = nextStarted()
        println("ADD intent=$add extras=${add?.extras?.keySet()}")
        if (add != null) {
            val ac = Robolectric.buildActivity(Class.forName(add.component!!.className).asSubclass(Activity::class.java), add).setup()
            idle(5)
            val a = ac.get()
            println("ADDSCREEN ${a.javaClass.simpleName} banners=" + find(a.window.decorView, AdView::class.java).map { texts(it) } + " natives=" + find(a.window.decorView, NativeAdView::class.java).map { texts(it) } + " texts=" + texts(a.window.decorView).take(30))
            val rv = find(a.window.decorView, androidx.recyclerview.widget.RecyclerView::class.java).firstOrNull()
            rv?.let { it.measure(0,0); it.layout(0,0,1080,4000) }
            println("ADDSCREEN2 natives=" + find(a.window.decorView, NativeAdView::class.java).map { texts(it) } + " rvcount=" + rv?.adapter?.itemCount)
            // tap the first record type (text)
            val text = find(a.window.decorView, TextView::class.java).firstOrNull { it.text == app.getString(R.string.msg_text) }
            println("TEXT row $text")
            (text?.parent as? View)?.performClick(); text?.performClick(); idle(5)
            println("EDITOR banners=" + find(a.window.decorView, AdView::class.java).map { texts(it) } + " natives=" + find(a.window.decorView, NativeAdView::class.java).map { texts(it) } + " texts=" + texts(a.window.decorView).take(30))
        }
        println("REQ " + AdsStandIn.getRequests())
        println("EVENTS " + FirebaseAnalytics.getLoggedEvents().map { it.name + it.params })
    }
}
