/*
 * Robolectric tests for the Other tab: copy, erase, set password, the read-at-launch switch and
 * the settings icon. Each test opens MainActivity, selects nav_other and clears the queue of
 * started activities. It then taps an action and delivers a TagDevice's intent with newIntent to
 * act out holding a tag. Results are read from the simulated tag (its NDEF message, password,
 * pack, auth0 and access), from the CompleteDialogFragment title and from failure text on screen.
 */
package com.solrilin.nfctools.writetag

import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import app.billing.PreferenceStore
import app.nfc.NfcUtils
import app.tag.NfcAction
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solrilin.nfctools.MainActivity
import com.solrilin.nfctools.R
import com.solrilin.nfctools.ui.other.SetPasswordDialogFragment
import com.solrilin.nfctools.ui.read.CompleteDialogFragment
import com.solrilin.nfctools.ui.read.ReadTagDetailActivity
import com.solrilin.nfctools.ui.read.ReadyScanDialogFragment
import com.solrilin.nfctools.ui.settings.SettingActivity
import com.solrilin.nfctools.writetag.WriteFlow.findText
import com.solrilin.nfctools.writetag.WriteFlow.idle
import com.solrilin.nfctools.writetag.WriteFlow.shown
import com.solrilin.nfctools.writetag.WriteFlow.texts
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import tagdevice.TagDevice

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class OtherTabTest {

    /**
     * A two-record source for copy and erase, and a one-record old message that a failed write
     * must leave unchanged.
     */
    private val source = NdefMessage(
        NfcUtils.createTextRecord("Meeting room 4"),
        NfcUtils.createUriRecord("https://example.com/menu")
    )
    private val old = NdefMessage(NfcUtils.createTextRecord("old"))

    @Before
    fun setUp() = WriteFlow.returningUser()

    @After
    fun tearDown() {
        stopKoin()
    }

    /** The app started and the Other tab chosen in the bottom navigation. */
    private fun openOther(): ActivityController<MainActivity> {
        val main = WriteFlow.startMain()
        main.get().findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.nav_other
        idle()
        // Clears activities started while opening the tab, so nextStartedActivity only sees what
        // the test's own taps start.
        shadowOf(WriteFlow.app).clearNextStartedActivities()
        return main
    }

    private fun ActivityController<MainActivity>.tap(id: Int) {
        get().findViewById<View>(id).performClick()
        idle()
    }

    private fun ActivityController<MainActivity>.hold(device: TagDevice) {
        // Delivering the tag intent to the running activity plays the part of holding a tag to the
        // phone.
        newIntent(device.intent())
        idle()
    }

    /**
     * Gives null when no completion dialog is shown, which the failure tests rely on.
     */
    private fun ActivityController<MainActivity>.completeTitle(): String? =
        get().supportFragmentManager.shown<CompleteDialogFragment>()
            ?.requireView()?.findViewById<TextView>(R.id.txtTitle)?.text?.toString()

    @Test
    fun copyIsPremiumSoAnUnpaidUserGetsTheStore() {
        val main = openOther()
        main.tap(R.id.linearCopyTag)
        val started = shadowOf(main.get()).nextStartedActivity
        assertTrue(started.component!!.className, started.component!!.className.contains(".directstore."))
        // The unpaid tap goes to a directstore activity and starts no scan, so nfcAction stays
        // null.
        assertNull(main.get().nfcAction)
    }

    @Test
    fun copyReadsTheSourceThenPastesItOntoTheTarget() {
        val main = openOther()
        val activity = main.get()
        // the step the premium gate guards: the scan with the COPY operation
        MainActivity.runScanAction(activity) { activity.launchAction(NfcAction.COPY) }
        idle()
        val dialog = activity.supportFragmentManager.shown<ReadyScanDialogFragment>()!!
        assertTrue(texts(dialog.requireView()).contains(activity.getString(R.string.msg_ready_to_copy)))

        main.hold(TagDevice.ntag215(source))
        // After the source is read, the same dialog changes from ready-to-copy to ready-to-paste;
        // the second hold writes to the target.
        assertTrue(texts(dialog.requireView()).contains(activity.getString(R.string.msg_ready_to_paste)))

        val target = TagDevice.ntag213(old)
        main.hold(target)
        // Comparing the serialized bytes checks both records and their order on the target.
        assertArrayEquals(source.toByteArray(), target.ndefMessage()!!.toByteArray())
        assertEquals(activity.getString(R.string.msg_copy_complete), main.completeTitle())
    }

    @Test
    fun eraseLeavesASingleEmptyRecord() {
        val main = openOther()
        main.tap(R.id.linearEraseTag)
        val device = TagDevice.ntag215(source)
        main.hold(device)

        val records = device.ndefMessage()!!.records
        assertEquals(1, records.size)
        // Erasing does not leave zero records: there is exactly one record, and its TNF is empty.
        assertEquals(NdefRecord.TNF_EMPTY, records[0].tnf)
        assertEquals(main.get().getString(R.string.msg_erase_complete), main.completeTitle())
    }

    private fun setPassword(main: ActivityController<MainActivity>, password: String) {
        main.tap(R.id.linearSetPassword)
        val sheet = main.get().supportFragmentManager.shown<SetPasswordDialogFragment>()!!
        sheet.requireView().findViewById<EditText>(R.id.edtPassword).setText(password)
        sheet.requireView().findViewById<View>(R.id.txtSave).performClick()
        idle()
    }

    @Test
    fun setPasswordProtectsTheTagAtTheConfigPagesItReports() {
        val main = openOther()
        setPassword(main, "ab12")
        val device = TagDevice.ntag213(old)
        // access is read before the hold so the change can be checked. Masking with 0x7F clears
        // the top bit and keeps the rest: 0xC5 becomes 0x45.
        val access = device.access
        main.hold(device)

        assertArrayEquals("ab12".toByteArray(), device.password)
        // Besides the typed password, the tag also gets "oK" as its pack.
        assertArrayEquals("oK".toByteArray(), device.pack)
        assertEquals(4, device.auth0)
        assertEquals(access and 0x7F, device.access)
        assertEquals(main.get().getString(R.string.msg_set_password_complete), main.completeTitle())
    }

    @Test
    fun aPasswordOfFewerThanFourCharactersIsRefused() {
        val main = openOther()
        setPassword(main, "ab1")
        val device = TagDevice.ntag215(old)
        main.hold(device)

        // A three-character password is not written. auth0 reads 0xFF after the hold, and the
        // generic failure text is shown.
        assertEquals(0xFF, device.auth0)
        assertNotNull(findText(main.get().window.decorView, main.get().getString(R.string.msg_failed_to_read_the_data)))
    }

    @Test
    fun aTagThatLeavesAsEraseSetPasswordOrPasteConnectsFailsWithoutCrashing() {
        val main = openOther()
        val activity = main.get()
        fun holdGone(device: TagDevice, failure: Int) {
            val intent = device.intent()
            // The intent is taken first, then the tag leaves the field, so the action's connect to
            // the tag fails. Every failure must clear nfcAction, show no completion dialog and
            // show that action's failure text.
            device.leaveField()
            main.newIntent(intent)
            idle()
            assertNull(activity.nfcAction)
            assertNull(main.completeTitle())
            assertNotNull(findText(activity.window.decorView, activity.getString(failure)))
        }
        main.tap(R.id.linearEraseTag)
        holdGone(TagDevice.ntag215(source), R.string.msg_failed_to_erase_the_data)
        setPassword(main, "ab12")
        // A failed password write reports the read-failure text, not a message of its own.
        holdGone(TagDevice.ntag213(old), R.string.msg_failed_to_read_the_data)
        MainActivity.runScanAction(activity) { activity.launchAction(NfcAction.COPY) }
        idle()
        main.hold(TagDevice.ntag215(source))
        val target = TagDevice.ntag213(old)
        holdGone(target, R.string.msg_failed_to_paste_the_data)
        // The paste failed, so the target still holds its old message byte for byte.
        assertArrayEquals(old.toByteArray(), target.ndefMessage()!!.toByteArray())
    }

    @Test
    fun readAtLaunchIsStoredAndATagHeldAtLaunchIsRead() {
        val main = openOther()
        main.get().findViewById<CompoundButton>(R.id.switchWidget).performClick()
        idle()
        // The switch is saved straight into PreferenceStore, so the setting outlives the activity
        // that is destroyed next.
        assertTrue(GlobalContext.get().get<PreferenceStore>().isReadAtAppLaunch())
        main.pause().stop().destroy()

        val again = WriteFlow.startMain()
        shadowOf(WriteFlow.app).clearNextStartedActivities()
        // On the next launch a scan dialog opens without any tap, and holding a tag leads on to
        // the detail screen.
        assertNotNull(again.get().supportFragmentManager.shown<ReadyScanDialogFragment>())
        again.hold(TagDevice.ntag215(source))
        WriteFlow.follow(again.get(), ReadTagDetailActivity::class.java)
    }

    @Test
    fun theSettingsIconOpensSettings() {
        val main = openOther()
        main.tap(R.id.imgSetting)
        // The settings icon starts SettingActivity itself, with no chooser or store in between.
        assertEquals(SettingActivity::class.java.name, shadowOf(main.get()).nextStartedActivity.component!!.className)
    }
}
