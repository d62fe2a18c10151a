/*
 * For an unpaid returning user, starts the app from the splash and checks when banners, native
 * ads, interstitials and app-open ads load and show. AdsStandIn, BillingStandIn, UmpStandIn and
 * FirebaseAnalytics are reset before each test, and the assertions read their recorded requests
 * and events. Time moves only when idle advances the paused main looper. AdManager comes from
 * Koin, which is stopped after each test so the next Application can start it again.
 */
package com.solrilin.nfctools.ads

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import androidx.work.Configuration
import androidx.work.WorkManager
import app.ads3.AdManager
import app.billing.PreferenceStore
import app.billing.RemoteConfigs
import com.android.billingclient.api.BillingStandIn
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.AdsStandIn
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.ump.UmpStandIn
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonParser
import com.solrilin.nfctools.MainActivity
import com.solrilin.nfctools.R
import com.solrilin.nfctools.ui.onboard.OnboardActivity
import com.solrilin.nfctools.ui.onboard.SplashActivity
import com.solrilin.nfctools.ui.write.addrecord.AddRecordActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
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

/** Ads, consent, remote config and analytics through their stand-ins, for an unpaid user, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {

    /**
     * Set in setUp from the Application that Robolectric makes for each test.
     */
    private lateinit var app: Application

    @Before
    fun setUp() {
        // Cleared first, so request and event counts include only this test's.
        AdsStandIn.reset()
        BillingStandIn.reset()
        UmpStandIn.reset()
        FirebaseAnalytics.clearRecords()
        app = RuntimeEnvironment.getApplication()
        // The host's part: a built app's merged manifest starts WorkManager (the stores use it).
        try {
            // getInstance throws IllegalStateException when WorkManager is not yet initialized;
            // initializing only then avoids a second initialize, which would fail.
            WorkManager.getInstance(app)
        } catch (notStarted: IllegalStateException) {
            WorkManager.initialize(app, Configuration.Builder().build())
        }
    }

    @After
    fun tearDown() {
        // Each test's Application starts Koin again, and a second start while one is running would
        // fail.
        stopKoin()
    }

    /**
     * Two seconds by default; delayed tasks run only when this moves the paused clock.
     */
    private fun idle(seconds: Long = 2) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * A getter, so each use reads from the current test's Koin context.
     */
    private val adManager get() = KoinJavaComponent.get<AdManager>(AdManager::class.java)

    /**
     * Counted since the last reset, for formats such as "banner" or "interstitial".
     */
    private fun requests(format: String) = AdsStandIn.getRequests().count { it.format == format }

    private fun events(name: String) = FirebaseAnalytics.getLoggedEvents().filter { it.name == name }

    private fun returningUser() {
        // Uses PreferenceStore and its key constants, so the keys match what the app reads through
        // the same store.
        PreferenceStore(app).save(true, PreferenceStore.IS_STOP_OB)
        PreferenceStore(app).save(true, PreferenceStore.IS_STOP_GUIDE_OLD_USER)
    }

    /**
     * The splash as the launcher starts it, then the screen it leads to, with the splash closed after
     * it as Android closes it; [beforeNext] runs just before that screen starts.
     */
    private fun <T : Activity> fromSplash(cls: Class<T>, beforeNext: () -> Unit = {}): ActivityController<T> {
        shadowOf(app).clearNextStartedActivities()
        val splash = Robolectric.buildActivity(SplashActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        // Lets the splash's delayed work run until it starts the next screen.
        idle()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(cls.name, next?.component?.className)
        assertTrue("the splash moved on", splash.get().isFinishing)
        // The splash pauses before the next screen is created, and it stops and is destroyed only
        // after that screen, the order Android uses when one activity replaces another.
        splash.pause()
        // Runs after the splash but before the next screen's onCreate, for example to make its
        // first ad load fail.
        beforeNext()
        val controller = Robolectric.buildActivity(cls, next).setup()
        splash.stop().destroy()
        // Four seconds let the new screen's delayed ad loads and retries run.
        idle(4)
        return controller
    }

    private fun startMain(beforeMain: () -> Unit = {}): MainActivity = startMainController(beforeMain).get()

    private fun startMainController(beforeMain: () -> Unit = {}): ActivityController<MainActivity> {
        // Set first, since fromSplash asserts that the splash goes straight to MainActivity.
        returningUser()
        return fromSplash(MainActivity::class.java, beforeMain)
    }

    /** The app goes to the background with [screen] on top, then comes back to it. */
    private fun backgroundAndBack(screen: ActivityController<*>) {
        // Leaving is pause then stop, and coming back is start then resume; idling after each runs
        // what those callbacks post.
        screen.pause().stop()
        idle()
        screen.start().resume()
        idle()
    }

    /** The store the main screen opened at launch, started. */
    private fun openedStore(): Activity {
        var intent: Intent?
        do {
            // Skips started intents whose component is missing or belongs to another package,
            // until it reaches one of the app's own activities.
            intent = shadowOf(app).nextStartedActivity
        } while (intent != null && intent.component?.packageName != app.packageName)
        assertNotNull("the main screen opened the store", intent)
        val cls = Class.forName(intent!!.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
    }

    private fun switchTab(main: MainActivity, item: Int) {
        // Setting selectedItemId goes through the view's selection listener, as a tap would.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = item
        idle()
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun <T : View> find(root: View, cls: Class<T>): List<T> = when {
        // A match is returned without searching inside it, so nested matches aren't counted.
        cls.isInstance(root) -> listOf(cls.cast(root)!!)
        root is ViewGroup -> (0 until root.childCount).flatMap { find(root.getChildAt(it), cls) }
        else -> emptyList()
    }

    /** The placeholder ads shown inside [root]. */
    private fun adsIn(root: View, cls: Class<out View>) = find(root, cls).filter { texts(it).contains("Ad") }

    @Test
    fun splashConsentMovesOnAndTheRemoteConfigDefaultsStartTheAds() {
        startMain()
        // The ad units and thresholds come from the code's defaults, through the stand-in's fetch.
        val units = JsonParser.parseString(RemoteConfigs.adsConfigs.second.toString()).asJsonObject
        // Both unit ids must equal the defaults in the RemoteConfigs.adsConfigs JSON.
        assertEquals(units["interstitialUnitId"].asString, adManager.interstitialUnitId)
        assertEquals(units["openAdsId"].asString, adManager.appOpenUnitId)
        assertEquals(mapOf("screen_switch" to 5), adManager.adsInterstitialAdThreshold)
        // A count of 3 against a threshold of 5 means two more screen switches reach 5, which is
        // why the interstitial tests see the ad on the second switch.
        assertEquals(mapOf("screen_switch" to 3), adManager.screenSwitchCounts)
        // Consent allows ads, so they were started: the full-screen ads are loaded ahead.
        assertTrue(adManager.adState.value!!.running.get())
        // Both full-screen ads are loaded and held before either of them is shown.
        assertNotNull(adManager.interstitialAd)
        assertNotNull(adManager.appOpenAd)
    }

    @Test
    fun theMainScreenShowsABannerAlsoAfterAFailedLoad() {
        // The banner is the main screen's first request: it fails, and the retry fills it.
        val main = startMain { AdsStandIn.failNextLoads(1) }
        // failNextLoads(1) is set before the main screen starts, so only its first load fails; the
        // failed request and one retry make two.
        assertEquals(2, requests("banner"))
        // Exactly one AdView with "Ad" text sits in the banner container, so the retry didn't add
        // a second.
        assertEquals(1, adsIn(main.findViewById(R.id.linearBanner), AdView::class.java).size)
    }

    @Test
    fun aFailingBannerIsRetriedUpToItsLimitAndThenGivenUp() {
        AdsStandIn.failNextLoads(Int.MAX_VALUE)
        startMain()
        // 120 seconds is far beyond six requests three seconds apart, so any request past the
        // limit would be counted.
        idle(120)
        // The first load and five retries, three seconds apart: bannerDelay (6) is the limit.
        assertEquals(6, requests("banner"))
    }

    @Test
    fun nativeAdsFillTheHomeTabAndTheRecordTypeGridAndLogTheirImpressions() {
        val main = startMain()
        assertEquals(1, adsIn(main.findViewById(R.id.nativeAdsContainer), NativeAdView::class.java).size)
        // Started directly with an explicit intent, not through the main screen.
        val add = Robolectric.buildActivity(AddRecordActivity::class.java, Intent(app, AddRecordActivity::class.java)).setup().get()
        idle()
        assertEquals(1, adsIn(add.window.decorView, NativeAdView::class.java).size)
        // Impressions are logged in order, home tab first, each with its fragment's name as
        // page_name.
        assertEquals(listOf("NfcToolsFragment", "AddRecordFragment"),
            events("ad_native_impr").map { it.params.getString("page_name") })
    }

    @Test
    fun anInterstitialShowsWhenTheThresholdIsReachedAndTheStoreClosesAfterIt() {
        val main = startMain()
        val store = openedStore()
        // The first switch (of two before the first ad) shows none, and the page changes.
        switchTab(main, R.id.nav_other)
        // Page 1 is the other tools tab, as MainPagerAdapter places it.
        assertEquals(1, main.findViewById<ViewPager2>(R.id.viewPager).currentItem)
        // Still only the launch load: no ad was shown, so none was reloaded.
        assertEquals(1, requests("interstitial"))
        // Closing the store is the second: the ad shows, and the store closes once it is dismissed.
        store.findViewById<View>(R.id.imgClose).performClick()
        // Right after the tap, the store waits for the ad instead of finishing.
        assertFalse(store.isFinishing)
        idle()
        assertTrue(store.isFinishing)
        assertEquals("the next interstitial is loaded", 2, requests("interstitial"))
        // Showing the ad reset screen_switch to 0.
        assertEquals(mapOf("screen_switch" to 0), adManager.screenSwitchCounts)
    }

    @Test
    fun theAppOpenAdShowsOnReturnFromTheBackgroundButNotOnTheGuide() {
        val main = startMainController()
        val loaded = adManager.appOpenAd
        assertNotNull(loaded)
        backgroundAndBack(main)
        // A different object proves the loaded ad was used and replaced; the two requests are the
        // launch load and the reload.
        assertNotSame("the ad was shown, and a new one loaded", loaded, adManager.appOpenAd)
        assertEquals(2, requests("app_open"))

        // With the onboarding guide on top, the app comes back without the ad.
        val guide = Robolectric.buildActivity(OnboardActivity::class.java).setup()
        // Main goes to the background with the guide built on top of it.
        main.pause().stop()
        idle()
        val waiting = adManager.appOpenAd
        assertNotNull(waiting)
        backgroundAndBack(guide)
        // The same object still waits and no third request was made, so nothing was shown when the
        // guide came back.
        assertSame(waiting, adManager.appOpenAd)
        assertEquals(2, requests("app_open"))
    }

    @Test
    fun whenAdsFailToLoadNoneShowsAndTheActionsGoOnAtOnce() {
        // No ad of any format loads in this test.
        AdsStandIn.failNextLoads(Int.MAX_VALUE)
        val main = startMain()
        // No placeholder banner or native ad appears anywhere in the main window.
        assertTrue(adsIn(main.window.decorView, AdView::class.java).isEmpty())
        assertTrue(adsIn(main.window.decorView, NativeAdView::class.java).isEmpty())
        // The app's own failure path reports each failed native and app-open load.
        val failed = events("vulcan_ads_fail").map { it.params.getString("adsType") }.toSet()
        // containsAll lets other types fail too, and the message prints the whole set.
        assertTrue(failed.toString(), failed.containsAll(listOf("NATIVE", "OPEN")))
        // At the threshold there is no interstitial to show: the store closes at once.
        val store = openedStore()
        // This switch and closing the store are the two switches that reach the threshold, with no
        // interstitial loaded.
        switchTab(main, R.id.nav_other)
        store.findViewById<View>(R.id.imgClose).performClick()
        // Checked straight after the click, with no idle, so the store didn't wait for an ad.
        assertTrue(store.isFinishing)
    }
}
