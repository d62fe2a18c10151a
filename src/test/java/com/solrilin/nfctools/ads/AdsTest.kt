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

    /** The splash as the launcher starts it, closed as Android closes it once it has moved on. */
    private fun splash(): Intent {
        shadowOf(app).clearNextStartedActivities()
        val controller = Robolectric.buildActivity(SplashActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        idle()
        val next = shadowOf(app).nextStartedActivity
        assertNotNull("the splash moved on", next)
        assertTrue(controller.get().isFinishing)
        controller.pause().stop().destroy()
        return next
    }

    /** A returning user's start: the splash, then the main screen it leads to. */
    private fun startMain(): ActivityController<MainActivity> {
        PreferenceStore(app).save(true, PreferenceStore.IS_STOP_OB)
        PreferenceStore(app).save(true, PreferenceStore.IS_STOP_GUIDE_OLD_USER)
        val next = splash()
        assertEquals(MainActivity::class.java.name, next.component?.className)
        shadowOf(app).clearNextStartedActivities()
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        idle(5)
        return main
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
        val main = startMain().get()
        val store = shadowOf(app).nextStartedActivity
        println("STORE " + store)
        println("BANNERS main " + find(main.window.decorView, AdView::class.java).map { texts(it) })
        println("NATIVE main " + find(main.window.decorView, NativeAdView::class.java).map { texts(it) })
        println("REQ " + AdsStandIn.getRequests())
        // store
        val sc = Robolectric.buildActivity(Class.forName(store.component!!.className).asSubclass(Activity::class.java), store).setup()
        idle()
        val s = sc.get()
        println("STORE screen ${s.javaClass.name} texts=${texts(s.window.decorView)}")
        val before = requests("interstitial")
        val nav = main.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        nav.selectedItemId = R.id.nav_other; idle()
        println("counts=${adManager.screenSwitchCounts}")
        s.findViewById<View>(R.id.imgClose)?.performClick()
        println("store finishing right after click=${s.isFinishing}")
        idle()
        println("store finishing after idle=${s.isFinishing} interReq ${before}->${requests("interstitial")} counts=${adManager.screenSwitchCounts}")
        // add record
        for (cls in listOf("com.solrilin.nfctools.ui.write.addrecord.AddRecordActivity", "com.solrilin.nfctools.ui.write.WriteActivity", "com.solrilin.nfctools.ui.read.ReadTagDetailActivity")) {
            try {
                val a = Robolectric.buildActivity(Class.forName(cls).asSubclass(Activity::class.java), Intent(app, Class.forName(cls))).setup().get()
                idle(5)
                println("SCREEN $cls banners=" + find(a.window.decorView, AdView::class.java).map { texts(it) } + " natives=" + find(a.window.decorView, NativeAdView::class.java).map { texts(it) } + " texts=" + texts(a.window.decorView).take(15))
            } catch (e: Throwable) { println("SCREEN $cls FAILED $e"); e.printStackTrace() }
        }
        println("REQ " + AdsStandIn.getRequests())
        println("EVENTS " + FirebaseAnalytics.getLoggedEvents().map { it.name + it.params })
    }
}
