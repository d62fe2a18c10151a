/*
 * Robolectric tests drive the app from its launcher intent through the splash, onboarding, guide
 * and main screen. They check which activity each step starts, what each screen shows, and which
 * analytics screen views and store entry points get recorded. setUp resets the ads, billing and
 * consent helpers and the analytics record. tearDown stops Koin so the next test's application can
 * start its own container. Helpers advance the main looper by virtual time, collect visible texts
 * recursively and read started intents from the shadow application. The clear, act, read order
 * matters because nextStartedActivity pops from one queue that earlier launches also fill.
 */
package com.solrilin.nfctools.start

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.nfc.NfcAdapter
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import app.billing.PreferenceStore
import com.android.billingclient.api.BillingStandIn
import com.google.android.gms.ads.AdsStandIn
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.ump.UmpStandIn
import com.google.firebase.analytics.FirebaseAnalytics
import com.solrilin.nfctools.MainActivity
import com.solrilin.nfctools.R
import com.solrilin.nfctools.ui.NoConnectionDialogFragment
import com.solrilin.nfctools.ui.onboard.OnboardActivity
import com.solrilin.nfctools.ui.onboard.OnboardNewUserActivity
import com.solrilin.nfctools.ui.onboard.SplashActivity
import com.solrilin.nfctools.ui.read.DeviceNotSupportDialogFragment
import model.EntryPoint
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNfcAdapter
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    /**
     * Filled in setUp from Robolectric's per-test application, so preferences and the
     * started-activity queue belong to the current test.
     */
    private lateinit var app: Application

    @Before
    fun setUp() {
        // Reset before each test so launches, purchases and consent state from earlier tests
        // cannot leak into the assertions here.
        AdsStandIn.reset()
        BillingStandIn.reset()
        UmpStandIn.reset()
        // screenViews reads every logged event, so the record must start empty for its exact list
        // comparisons to hold.
        FirebaseAnalytics.clearRecords()
        app = RuntimeEnvironment.getApplication()
    }

    @After
    fun tearDown() {
        // Without this, the next test's application start would find a Koin container already
        // running.
        stopKoin()
    }

    /**
     * Runs the main looper forward by virtual time, two seconds by default, so delayed posts run
     * before the assertions; idleFor executes every task due within that window, such as the
     * splash's move-on and navigation work.
     */
    private fun idle(seconds: Long = 2) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * setup() drives the activity through create, start, resume and visible; the idle afterwards
     * lets work posted during those callbacks run, which is where these screens start other
     * activities.
     */
    private fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T {
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        idle()
        return activity
    }

    /** The splash, as the launcher starts it: returns the screen it moved on to (started and finished). */
    private fun launchFromSplash(): Intent {
        // Cleared first so the intent returned is the one the splash started, not one queued by an
        // earlier launch in the same test.
        shadowOf(app).clearNextStartedActivities()
        // The package's launch intent reproduces a start from the launcher.
        val splash = launch(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName))
        val next = shadowOf(app).nextStartedActivity
        assertNotNull("the splash moved on", next)
        assertTrue("the splash finished", splash.isFinishing)
        return next
    }

    private fun prefs() = PreferenceStore(app)

    private fun returningUser() {
        prefs().save(true, PreferenceStore.IS_STOP_OB)
        prefs().save(true, PreferenceStore.IS_STOP_GUIDE_OLD_USER)
    }

    /**
     * Collects the non-blank texts of shown views depth-first in child order; a hidden parent
     * drops its whole subtree because isShown is checked before recursing, and views that are
     * neither text nor group add nothing.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the screen parameter of each app_screen_view event in log order, so tests can
     * compare the exact sequence.
     */
    private fun screenViews() = FirebaseAnalytics.getLoggedEvents()
        .filter { it.name == "app_screen_view" }.map { it.params.getString("screen") }

    /**
     * The cast assumes the fragNavHost container holds a NavHostFragment; the result is null when
     * no destination is current.
     */
    private fun currentDestination(activity: FragmentActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.fragNavHost) as NavHostFragment)
            .navController.currentDestination?.id

    /**
     * The idle after the click lets the navigation or activity start it triggers finish before the
     * caller checks the destination.
     */
    private fun tapContinue(activity: Activity) {
        activity.findViewById<View>(R.id.txtContinue).performClick()
        idle()
    }

    /** The entry point of the direct store started since the last look, if one was. */
    private fun startedStoreEntry() = generateSequence { shadowOf(app).nextStartedActivity }
        .firstOrNull { it.hasExtra("DS_START") }?.getSerializableExtra("DS_START")

    @Test
    fun openingTheAppShowsTheSplashWhichMovesOnByItself() {
        // A fresh install has no onboarding flags saved, so the splash is expected to start the
        // new-user onboarding.
        val next = launchFromSplash()
        assertEquals(OnboardNewUserActivity::class.java.name, next.component?.className)
        assertTrue(screenViews().contains("splash"))
    }

    @Test
    fun firstLaunchOnboardsToTheMainScreenAndTheNextStartGoesStraightThere() {
        // The splash's own intent is reused so onboarding receives exactly the extras the splash
        // gave it.
        val onboard = launch(OnboardNewUserActivity::class.java, launchFromSplash())
        // Onboarding passes through three destinations, one per Continue; the third Continue
        // starts the main screen and finishes onboarding.
        assertEquals(R.id.nav_first_onboard, currentDestination(onboard))
        assertTrue(texts(onboard.window.decorView).contains(app.getString(R.string.msg_onboard_one_content)))
        tapContinue(onboard)
        assertEquals(R.id.nav_advanced_features, currentDestination(onboard))
        tapContinue(onboard)
        assertEquals(R.id.nav_add_mail_content, currentDestination(onboard))
        // Cleared so the next read picks up only the main-screen start from the last Continue.
        shadowOf(app).clearNextStartedActivities()
        tapContinue(onboard)
        val main = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component?.className)
        assertTrue(onboard.isFinishing)

        // The first arrival on the main screen opens the store from onboarding, and marks onboarding done.
        launch(MainActivity::class.java, main)
        // startedStoreEntry drains the started-activity queue until an intent with DS_START
        // appears, so other intents the main screen started are skipped.
        assertEquals(EntryPoint.ONBOARD, startedStoreEntry())
        assertTrue(prefs().isStopOnboarding())

        // The next start goes straight to the main screen, whose store now opens "at launch".
        val again = launchFromSplash()
        // Onboarding now being marked done routes the splash past both onboarding screens.
        assertEquals(MainActivity::class.java.name, again.component?.className)
        launch(MainActivity::class.java, again)
        assertEquals(EntryPoint.AT_LAUNCH, startedStoreEntry())
    }

    @Test
    fun onboardedUserNotYetGuidedSeesTheGuideOnceThenTheMainScreen() {
        // Only the onboarding flag is set and the guide flag stays unset, so the splash routes to
        // OnboardActivity, which opens at the advanced-features page instead of the first
        // onboarding page.
        prefs().save(true, PreferenceStore.IS_STOP_OB)
        val next = launchFromSplash()
        assertEquals(OnboardActivity::class.java.name, next.component?.className)
        val guide = launch(OnboardActivity::class.java, next)
        assertEquals(R.id.nav_advanced_features, currentDestination(guide))
        shadowOf(app).clearNextStartedActivities()
        tapContinue(guide)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertTrue(guide.isFinishing)

        // A second splash start goes straight to the main screen, so finishing the guide must have
        // stored its own flag.
        assertEquals(MainActivity::class.java.name, launchFromSplash().component?.className)
    }

    @Test
    fun bottomNavigationSwitchesPagesAndLogsTheScreenView() {
        returningUser()
        val main = launch(MainActivity::class.java, launchFromSplash())
        val pager = main.findViewById<ViewPager2>(R.id.viewPager)
        val nav = main.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        // Three pages map to the bottom items: read at 0, other at 1 and saved tags at 2.
        assertEquals(3, pager.adapter?.itemCount)
        assertEquals(0, pager.currentItem)

        // Cleared after launch so only the screen views from the tab switches below are compared.
        FirebaseAnalytics.clearRecords()
        nav.selectedItemId = R.id.nav_other
        idle()
        assertEquals(1, pager.currentItem)
        assertTrue(texts(main.window.decorView).contains(app.getString(R.string.msg_copy_tag)))
        nav.selectedItemId = R.id.nav_save_tag
        idle()
        assertEquals(2, pager.currentItem)
        nav.selectedItemId = R.id.nav_read
        idle()
        assertEquals(0, pager.currentItem)
        // Each selection logs once, in order; the read page's launch view was cleared, so
        // nfc_tools appears only from the final switch back.
        assertEquals(listOf("other", "saved_tag", "nfc_tools"), screenViews())
    }

    @Test
    fun deviceWithoutNfcGetsTheNotSupportedDialog() {
        // Set before launch so the app sees no NFC hardware when the scan row is tapped.
        ShadowNfcAdapter.setNfcHardwareExists(false)
        returningUser()
        val main = launch(MainActivity::class.java, launchFromSplash())
        main.findViewById<View>(R.id.linearScanRead).performClick()
        idle()
        // single() also fails if the dialog was added twice.
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<DeviceNotSupportDialogFragment>().single()
        // A DialogFragment that is not cancelable cannot be dismissed by back or by touching
        // outside it.
        assertFalse(dialog.isCancelable)
        assertTrue(texts(dialog.requireView()).contains(app.getString(R.string.msg_your_device_doesn_t_support_nfc_tags)))
    }

    @Test
    fun nfcSwitchedOffShowsTheSnackbar() {
        ShadowNfcAdapter.setNfcHardwareExists(true)
        // Hardware and the system feature both report NFC, and the default adapter is disabled,
        // which separates the switched-off case from the unsupported case above.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(false)
        returningUser()
        val main = launch(MainActivity::class.java, launchFromSplash())
        main.findViewById<View>(R.id.linearScanRead).performClick()
        idle()
        assertTrue(texts(main.window.decorView).contains(app.getString(R.string.msg_failed_to_read_the_data)))
        // Checks that the switched-off path does not also show the unsupported dialog.
        assertTrue(main.supportFragmentManager.fragments.none { it is DeviceNotSupportDialogFragment })
    }

    @Test
    fun offlineUnpaidUserGetsTheNoConnectionDialogUntilTheNetworkIsBack() {
        returningUser()
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Kept so the same network info can be restored later.
        val online = cm.activeNetworkInfo
        shadowOf(cm).setActiveNetworkInfo(null)
        // The controller is kept, rather than only the activity, so the test can pause and resume
        // the same main screen later.
        val controller = Robolectric.buildActivity(MainActivity::class.java, launchFromSplash()).setup()
        idle()
        val main = controller.get()
        // With no active network the store must not open at launch; startedStoreEntry drains the
        // queue and returns null.
        assertNull("no store while offline", startedStoreEntry())
        val dialog = main.supportFragmentManager.findFragmentByTag(NoConnectionDialogFragment.TAG)
        assertNotNull(dialog)
        assertTrue(texts(dialog!!.requireView()).contains(app.getString(R.string.msg_no_connection)))

        // The user turns the connection back on: Android calls the app's default-network callback.
        shadowOf(cm).setActiveNetworkInfo(online)
        // Restoring the network info alone does not notify the app; the callbacks registered on
        // the ConnectivityManager shadow are invoked by hand, here with a new network of id 1.
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        idle()
        assertNull(main.supportFragmentManager.findFragmentByTag(NoConnectionDialogFragment.TAG))

        // Offline again on the next return to the main screen: the dialog shows again.
        shadowOf(cm).setActiveNetworkInfo(null)
        // Pausing and then resuming re-runs the screen's resume path, where the test expects the
        // connection check to run again.
        controller.pause().resume()
        idle()
        assertNotNull(main.supportFragmentManager.findFragmentByTag(NoConnectionDialogFragment.TAG))
    }
}
