/*
 * Robolectric tests open the settings screen the way a user does, from the home or other tab, tap
 * each row, and check the intent each tap starts and the analytics it logs. The shared StoreFlow
 * helpers prepare a returning user in setUp. tearDown restores the remote config values and resets
 * billing before stopping Koin. StoreFlow.tap clears the started-activity queue, clicks, idles and
 * returns the intent the click started, so each assertion sees only its own row's result. Rows
 * that hand off to another app wrap their intent in a chooser, which inner unwraps.
 */
package com.solrilin.nfctools.store

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.freshchat.consumer.sdk.FreshchatStandIn
import com.solrilin.nfctools.R
import com.solrilin.nfctools.store.StoreFlow.app
import com.solrilin.nfctools.store.StoreFlow.events
import com.solrilin.nfctools.store.StoreFlow.start
import com.solrilin.nfctools.store.StoreFlow.startMain
import com.solrilin.nfctools.store.StoreFlow.tap
import com.solrilin.nfctools.store.StoreFlow.texts
import com.solrilin.nfctools.ui.directstore.DirectStoreActivity
import com.solrilin.nfctools.ui.directstore.managesubscription.ManageSubscriptionsActivity
import com.solrilin.nfctools.ui.directstore.settingstore.StoreActivity
import com.solrilin.nfctools.ui.settings.SettingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Before
    fun setUp() = StoreFlow.returningUser()

    @After
    fun tearDown() {
        StoreFlow.finish()
        stopKoin()
    }

    /** Settings opened from the home tab's settings icon, as the user does. */
    private fun openSettings(): SettingActivity {
        // The intent comes from a real tap on the home tab's settings icon, so settings starts
        // with whatever extras the main screen gives it.
        val intent = tap(startMain(), R.id.imgSetting)
        assertEquals(SettingActivity::class.java.name, intent?.component?.className)
        return start(intent!!)
    }

    /**
     * Asserts that the tap started a chooser and returns the intent it wraps; the non-null
     * assertions fail the test if either is absent.
     */
    private fun inner(chooser: Intent?): Intent {
        assertEquals(Intent.ACTION_CHOOSER, chooser?.action)
        // Suppressed because the untyped getParcelableExtra overload is deprecated.
        @Suppress("DEPRECATION")
        return chooser!!.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }

    @Test
    fun settingsOpensFromHomeAndOtherTabWithItsRowsAndVersion() {
        val shown = texts(openSettings().window.decorView)
        for (row in listOf(R.string.msg_store, R.string.msg_manage_subscription, R.string.msg_customer_service,
                R.string.msg_email_us, R.string.msg_review_app, R.string.msg_share_app,
                R.string.msg_privacy_policy, R.string.msg_terms_conditions)) {
            // The row's own text is the failure message, so a failure names the missing row.
            assertTrue(app.getString(row), shown.contains(app.getString(row)))
        }
        // The whole text list is the message, so a mismatch shows what the screen did show.
        assertTrue(shown.toString(), shown.contains(app.getString(R.string.msg_version, "1.2")))

        // The other tab's settings icon uses the same id as the home tab's, so it is looked up
        // inside OtherFragment's view.
        val fromOther = tap(StoreFlow.otherTab(startMain()).findViewById<View>(R.id.imgSetting))
        assertEquals(SettingActivity::class.java.name, fromOther?.component?.className)
    }

    @Test
    fun faqRateShareAndEmailRowsOpenWhatTheCodeBuilds() {
        val settings = openSettings()

        val faq = tap(settings, R.id.linearCustomService)
        // FreshchatStandIn records the options passed, so their tags can be checked; single()
        // fails if the FAQ was requested more than once.
        assertEquals("com.freshchat.consumer.sdk.StandInFaqActivity", faq?.component?.className)
        val options = FreshchatStandIn.getFaqRequests().single()
        assertEquals(listOf("nfc_android_faq"), options.tags)
        assertEquals(listOf("nfc_android"), options.contactUsTags)

        val rate = tap(settings, R.id.linearReview)
        assertEquals(Intent.ACTION_VIEW, rate?.action)
        // A market URI opens the store listing for this package.
        assertEquals(Uri.parse("market://details?id=${app.packageName}"), rate?.data)

        val share = inner(tap(settings, R.id.linearShare))
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("http://play.google.com/store/apps/details?id=${app.packageName}",
            share.getStringExtra(Intent.EXTRA_TEXT))

        // The email chooser carries its own title; inner then checks the wrapped SENDTO intent.
        val chooser = tap(settings, R.id.linearEmail)
        assertEquals(app.getString(R.string.default_send_mail_title), chooser?.getStringExtra(Intent.EXTRA_TITLE))
        val mail = inner(chooser)
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // SENDTO with a bare mailto: URI offers only email apps, while the recipients travel in
        // EXTRA_EMAIL.
        assertEquals(Uri.parse("mailto:"), mail.data)
        assertEquals(listOf(settings.supportEmail), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertEquals(app.getString(R.string.default_send_mail_subject_format, app.getString(R.string.app_name)),
            mail.getStringExtra(Intent.EXTRA_SUBJECT))
        val body = mail.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(body, body.contains("Package: ${app.packageName}") && body.contains("Version: 1.2"))

        // The email tap is expected to log no setting_click event, since the list holds exactly
        // three entries in tap order.
        assertEquals(listOf("faq", "review", "share"), events("setting_click").map { it.params.getString("screen") })
    }

    @Test
    fun privacyAndTermsOpenTheBrowserOnTheCodesLinks() {
        val settings = openSettings()
        // Both links open through a chooser that wraps a VIEW intent on the URL from the string
        // resources.
        val privacy = inner(tap(settings, R.id.linearPrivacy))
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        assertEquals(Uri.parse(app.getString(R.string.msg_privacy_link)), privacy.data)
        val terms = inner(tap(settings, R.id.linearTerms))
        assertEquals(Uri.parse(app.getString(R.string.msg_term_link)), terms.data)
    }

    @Test
    fun premiumStoreAndManageRowsOpenTheirScreensForAnUnpaidUser() {
        val settings = openSettings()

        // For an unpaid user the premium icon opens the direct store with SETTINGS as its entry
        // point.
        val premium = tap(settings, R.id.imgPremium)
        assertEquals(DirectStoreActivity::class.java.name, premium?.component?.className)
        assertEquals("SETTINGS", premium?.getSerializableExtra("DS_START").toString())

        val store = tap(settings, R.id.linearStore)
        assertEquals(StoreActivity::class.java.name, store?.component?.className)
        // start builds the activity from the intent's class name, so the tapped intent's extras
        // reach the store screen.
        val storeScreen = start<StoreActivity>(store!!)
        assertFalse(storeScreen.isFinishing)
        // No products are expected in this run, yet the screen stays open and shows its unlock
        // message.
        assertEquals(0, storeScreen.findViewById<RecyclerView>(R.id.rvDirectStore).adapter?.itemCount)
        assertTrue(texts(storeScreen.window.decorView).contains(app.getString(R.string.msg_unlock_all_feature_with)))
        tap(storeScreen, R.id.imgBack)
        assertTrue(storeScreen.isFinishing)

        val manage = tap(settings, R.id.linearManageSub)
        assertEquals(ManageSubscriptionsActivity::class.java.name, manage?.component?.className)
        val manageScreen = start<ManageSubscriptionsActivity>(manage!!)
        assertEquals(View.VISIBLE, manageScreen.findViewById<View>(R.id.txtNoManageSubscription).visibility)
        assertEquals(0, manageScreen.findViewById<RecyclerView>(R.id.listView).adapter?.itemCount)
        // With no subscription to manage, each cancel control is expected to be disabled.
        for (id in listOf(R.id.btnCancelSubscription, R.id.tvCancel, R.id.txtHowToCancelSubscription)) {
            assertFalse(manageScreen.findViewById<View>(id).isEnabled)
        }
        tap(manageScreen, R.id.imgBack)
        // tap only runs tasks already due, so a second of virtual time passes to let delayed work
        // run before the finishing check.
        StoreFlow.idle(1)
        assertTrue(manageScreen.isFinishing)
    }

    @Test
    fun backClosesSettings() {
        val settings = openSettings()
        // Back starts nothing, so tap returns null.
        assertNull(tap(settings, R.id.imgBack))
        assertTrue(settings.isFinishing)
    }
}
