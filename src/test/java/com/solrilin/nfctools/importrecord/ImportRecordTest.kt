/*
 * Drives the import-records feature through real activities under Robolectric: first the gate on
 * the Other tab, then ImportRecordActivity showing tags saved in the app's own database. Helpers
 * save tags straight through WriteRepositoryImpl and read imported records back the same way,
 * while UI steps click views and drain the main looper. settle gives background database work time
 * to post its results before anything is asserted. Found views are read through texts, find and
 * rows, which walk the view tree, so the assertions check what a user would see on screen.
 */
package com.solrilin.nfctools.importrecord

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.nfc.NdefMessage
import android.nfc.NfcAdapter
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.nfc.toNdefRecord
import app.nfc.write.AddressRecord
import app.nfc.write.ContactRecord2
import app.nfc.write.EmailRecord2
import app.nfc.write.SocialRecord2
import app.nfc.write.TextRecord2
import app.nfc.write.UrlRecord
import app.nfc.write.WifiRecord2
import com.android.billingclient.api.BillingStandIn
import com.google.android.gms.ads.AdsStandIn
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.solrilin.nfctools.MainActivity
import com.solrilin.nfctools.R
import com.solrilin.nfctools.data.MyAppDatabase
import com.solrilin.nfctools.data.NetworkResult
import com.solrilin.nfctools.data.repository.WriteRepositoryImpl
import com.solrilin.nfctools.ui.directstore.DirectStoreActivity
import com.solrilin.nfctools.ui.importrecord.ImportDialogFragment
import com.solrilin.nfctools.ui.importrecord.ImportRecordActivity
import com.solrilin.nfctools.ui.read.ReadTagItem
import com.solrilin.nfctools.ui.write.Record
import com.solrilin.nfctools.ui.write.WriteActivity
import kotlinx.coroutines.Dispatchers
import model.EntryPoint
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Other tab → Import records: the premium gate, then the import screen as the app starts it behind the gate. */
@RunWith(RobolectricTestRunner::class)
class ImportRecordTest {
    /**
     * Read on every access, so it is always the application Robolectric created for the current
     * test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Recorded ads, billing and analytics state is reset before each test, so the event counts
        // asserted later start at zero.
        AdsStandIn.reset()
        BillingStandIn.reset()
        FirebaseAnalytics.clearRecords()
        // The IS_STOP_OB and IS_STOP_GUIDE_OLD_USER flags are written with commit(), which is
        // synchronous, into the preferences named after the package. They are stored before any
        // activity starts, so the screens under test open with them already set.
        app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit()
            .putBoolean("IS_STOP_OB", true).putBoolean("IS_STOP_GUIDE_OLD_USER", true).commit()
        // The package manager reports NFC hardware and the default adapter reports NFC switched
        // on, so MainActivity starts as it would on an NFC phone.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true)
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Runs every task already queued on the main looper without moving the clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Twenty rounds of a 15 ms real sleep followed by idle give work on other threads, such as
     * database calls, about 300 ms to finish and post back to the main thread.
     */
    private fun settle() = repeat(20) { Thread.sleep(15); idle() }

    /**
     * Collects the non-blank text of visible TextViews, depth first in child order. A hidden view
     * drops its whole subtree, so the list follows the on-screen order of what is shown.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Unlike texts, this ignores visibility and needs an exact match; it returns the first
     * TextView found depth first, or null.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Only the rows the RecyclerView has laid out as children are read, one list of texts per row.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { texts(list.getChildAt(it)) }

    /** The app's own repository, as its Koin module builds it on the app's database. */
    private val repository get() = GlobalContext.get().get<MyAppDatabase>().let { WriteRepositoryImpl(it.tagDao(), it.recordDao()) }

    /**
     * Each Record is turned into its NdefRecord and wrapped in one message with fixed tag details.
     * runBlocking waits for the insert's first emission, so the tag is stored before any screen
     * opens. Koin must already be running, because the repository comes from its global context.
     */
    private fun saveTag(name: String, vararg records: Record) {
        val message = NdefMessage(records.map { it.toNdefRecord() }.toTypedArray())
        val item = ReadTagItem(message, true, false, "40/492 Bytes", "ISO 14443-3A", "04:01", "NFC Forum Type 2", "0x4400", "0x00")
        runBlocking(Dispatchers.IO) { repository.insertTag(name, item).first() }
    }

    /**
     * A result other than NetworkResult.Success makes the cast throw and fails the test.
     */
    private fun storedRecords(): List<Record> =
        (runBlocking(Dispatchers.IO) { repository.getListRecord().first() } as NetworkResult.Success).data

    /**
     * The three records several tests save on the Office door tag, in the order the records list
     * is expected to show them.
     */
    private val office = arrayOf(
        TextRecord2("Meeting room 4", -1),
        UrlRecord("https://", "example.com/menu", -1),
        WifiRecord2("HomeNet", "secret123", -1, "WPA-Personal", "AES"),
    )

    /** ImportRecordActivity started as MainActivity starts it once the purchase check passes. */
    private fun openImport(): ImportRecordActivity {
        // MainActivity is set up first, so the app is in the state it reaches at start before the
        // import screen is opened from it. settle then lets the saved tags load into the list.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return Robolectric.buildActivity(ImportRecordActivity::class.java, Intent(main, ImportRecordActivity::class.java))
            .setup().get().also { settle() }
    }

    /**
     * Clicks the first laid-out tag row whose texts include the name; first throws if no row
     * matches. After navigation it returns the records list of the screen that opens.
     */
    private fun openTag(screen: ImportRecordActivity, name: String): RecyclerView {
        val tags = screen.findViewById<RecyclerView>(R.id.recyclerList)
        (0 until tags.childCount).map { tags.getChildAt(it) }.first { name in texts(it) }.performClick()
        settle()
        return screen.findViewById(R.id.recycler)
    }

    private fun confirmDialog(screen: ImportRecordActivity): ImportDialogFragment? {
        // The activity's only fragment holds navigation; the last of its children is the records
        // screen. The dialog is looked for among that screen's child fragments, and null means it
        // is not open.
        val records = screen.supportFragmentManager.fragments.single().childFragmentManager.fragments.last()
        return records.childFragmentManager.fragments.filterIsInstance<ImportDialogFragment>().singleOrNull()
    }

    @Test
    fun anUnpaidUserGetsTheStore() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.nav_other
        settle()
        // Starts from earlier steps are cleared, so the next started activity can only come from
        // the import click.
        shadowOf(main).clearNextStartedActivities()
        main.findViewById<View>(R.id.linearImportRecords).performClick()
        idle()

        val started = shadowOf(main).nextStartedActivity
        assertEquals(DirectStoreActivity::class.java.name, started.component?.className)
        assertEquals(EntryPoint.FEATURE_IMPORT_RECORDS.name, started.getStringExtra("KEY_DS_CONDITION"))
        // No second start proves that the import screen was not opened alongside the store.
        assertNull(shadowOf(main).nextStartedActivity)
        assertEquals(1, FirebaseAnalytics.getLoggedEvents().count { it.name == "other_click" })
    }

    @Test
    fun savedTagsAreListedAndATagOpensItsRecordsAsWriteRecords() {
        saveTag("Kitchen", TextRecord2("Fridge", -1))
        saveTag("Office door", *office)
        val screen = openImport()
        val tags = rows(screen.findViewById(R.id.recyclerList)).map { it.first() }
        assertTrue(tags.containsAll(listOf("Kitchen", "Office door")))

        val records = openTag(screen, "Office door")

        assertEquals("Office door", screen.findViewById<TextView>(R.id.txtTag).text.toString())
        assertEquals(
            listOf(listOf("Text", "Meeting room 4"), listOf("Url", "example.com/menu"), listOf("Wifi", "HomeNet")),
            rows(records)
        )
        // With nothing selected, the import button must be disabled.
        assertFalse(screen.findViewById<View>(R.id.txtImport).isEnabled)
    }

    @Test
    fun importingAllStoresThemAndTheWriteListShowsThem() {
        saveTag("Office door", *office)
        val screen = openImport()
        openTag(screen, "Office door")
        screen.findViewById<View>(R.id.linearSelectAll).performClick()
        idle()
        // Select all marks all three records, and the button label carries the count.
        assertEquals("Import (3)", screen.findViewById<TextView>(R.id.txtImport).text.toString())
        screen.findViewById<View>(R.id.txtImport).performClick()
        idle()
        val dialog = confirmDialog(screen)!!
        assertEquals(app.getString(R.string.msg_content_import, 3), dialog.requireView().findViewById<TextView>(R.id.txtContent).text.toString())

        dialog.requireView().findViewById<View>(R.id.txtOk).performClick()
        settle()

        assertEquals(listOf("Meeting room 4"), storedRecords().filterIsInstance<TextRecord2>().map { it.content })
        assertEquals(3, storedRecords().size)
        assertEquals(1, FirebaseAnalytics.getLoggedEvents().count { it.name == "other_click_import" })
        assertTrue(texts(screen.window.decorView).contains(app.getString(R.string.msg_import_record_success)))
        find(screen.window.decorView, app.getString(R.string.msg_view))!!.performClick()
        // The WriteActivity is built from the exact intent the View button started, so it opens as
        // the app would open it.
        val write = Robolectric.buildActivity(WriteActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        settle()
        val shown = texts(write.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Meeting room 4", "example.com/menu", "HomeNet")))
    }

    @Test
    fun eachImportedRecordWritesWhatTheTagHeld() {
        val held = arrayOf(
            *office,
            EmailRecord2("desk@example.com", "Hello", "Call me", -1),
            AddressRecord("Main Street 1", -1),
            ContactRecord2("Ada Lovelace", "ada@example.com", "", "+441234567", "Engines Ltd", "Main Street 1", -1),
            SocialRecord2("Instagram", "ada", -1),
            SocialRecord2("LINE", "ada", -1),
        )
        saveTag("Everything", *held)
        val screen = openImport()
        openTag(screen, "Everything")
        screen.findViewById<View>(R.id.linearSelectAll).performClick()
        screen.findViewById<View>(R.id.txtImport).performClick()
        idle()
        confirmDialog(screen)!!.requireView().findViewById<View>(R.id.txtOk).performClick()
        settle()

        val imported = storedRecords()
        // Comparing as sets of NdefRecords ignores ids and order, and checks that each imported
        // record writes the same bytes the tag held.
        assertEquals(held.map { it.toNdefRecord() }.toSet(), imported.map { it.toNdefRecord() }.toSet())
        // Both social records must keep their own network name, not collapse into one.
        assertEquals(setOf("Instagram" to "ada", "LINE" to "ada"), imported.filterIsInstance<SocialRecord2>().map { it.socialName to it.userName }.toSet())
    }

    @Test
    fun onlyTheChosenRecordsAreImportedAndCancelOrNoChoiceImportsNothing() {
        saveTag("Office door", *office)
        val screen = openImport()
        val records = openTag(screen, "Office door")
        val importButton = screen.findViewById<View>(R.id.txtImport)

        // With no record chosen, the import button must not open the dialog.
        importButton.performClick()
        idle()
        assertNull(confirmDialog(screen))

        // The Wi-Fi row is tapped before the Text row, and it then shows 1 ahead of its type and
        // value.
        records.getChildAt(2).performClick()
        records.getChildAt(0).performClick()
        idle()
        assertEquals("Import (2)", (importButton as TextView).text.toString())
        assertEquals(listOf("1", "Wifi", "HomeNet"), rows(records)[2])
        importButton.performClick()
        idle()
        // Cancel must store nothing, and the two choices must survive it, because the second
        // attempt below imports exactly the Wi-Fi and Text records.
        confirmDialog(screen)!!.requireView().findViewById<View>(R.id.txtCancel).performClick()
        settle()
        assertTrue(storedRecords().isEmpty())

        importButton.performClick()
        idle()
        confirmDialog(screen)!!.requireView().findViewById<View>(R.id.txtOk).performClick()
        settle()
        assertEquals(setOf(WifiRecord2::class.java, TextRecord2::class.java), storedRecords().map { it.javaClass }.toSet())
    }

    @Test
    fun backClosesTheRecordsThenTheScreen() {
        saveTag("Office door", *office)
        val screen = openImport()
        val nav = Navigation.findNavController(screen, R.id.fragNavHost)
        openTag(screen, "Office door")
        assertEquals(R.id.list_import_record, nav.currentDestination?.id)

        // The first back leaves the records list for the tag list without closing the activity;
        // only the second back finishes it.
        screen.onBackPressedDispatcher.onBackPressed()
        settle()
        assertEquals(R.id.list_import_tag, nav.currentDestination?.id)
        assertFalse(screen.isFinishing)

        screen.onBackPressedDispatcher.onBackPressed()
        settle()
        assertTrue(screen.isFinishing)
    }
}
