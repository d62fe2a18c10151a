/*
 * Robolectric tests of the saved-tags feature: reading a tag and saving it under a name, listing
 * stored tags newest first, searching them, opening one, and deleting some or all of them. Each
 * test starts from ReadFlow.returningUser and ends by stopping Koin, and helpers fetch the
 * database and repository through GlobalContext on every call. UI steps are clicks followed by
 * idle or settle to drain the main looper, and results are checked both on screen and directly in
 * storage through tagDao and WriteRepository. The order click, drain, read matters: saves and
 * loads finish asynchronously, so an assertion made before settle sees stale state.
 */
package com.solrilin.nfctools.read

import android.app.Activity
import android.nfc.NdefMessage
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solrilin.nfctools.MainActivity
import com.solrilin.nfctools.R
import com.solrilin.nfctools.data.MyAppDatabase
import com.solrilin.nfctools.data.repository.WriteRepository
import com.solrilin.nfctools.read.ReadFlow.events
import com.solrilin.nfctools.read.ReadFlow.idle
import com.solrilin.nfctools.read.ReadFlow.settle
import com.solrilin.nfctools.read.ReadFlow.shown
import com.solrilin.nfctools.read.ReadFlow.texts
import com.solrilin.nfctools.ui.read.ReadTagDetailActivity
import com.solrilin.nfctools.ui.read.ReadTagItem
import com.solrilin.nfctools.ui.read.SaveNameDialogFragment
import com.solrilin.nfctools.ui.savetag.DeleteConfirmDialogFragment
import com.solrilin.nfctools.ui.savetag.DeleteTagDialogFragment
import com.solrilin.nfctools.ui.savetag.SaveTagFragment
import com.solrilin.nfctools.ui.savetag.SearchTagDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The tall-screen qualifier lets each RecyclerView lay out every row, because titles and the
 * index-based clicks only see attached children through childCount and getChildAt.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class SavedTagsTest {

    @Before
    fun setUp() = ReadFlow.returningUser()

    @After
    fun tearDown() {
        // Stopping Koin drops the global container that database and store look things up in, so
        // the next test's app start builds fresh instances instead of reusing this test's data.
        stopKoin()
    }

    /**
     * A getter rather than a stored value, so every use reaches the Koin graph of the test that is
     * running.
     */
    private val database get() = GlobalContext.get().get<MyAppDatabase>()

    /**
     * Blocks the test thread until the DAO returns every stored tag row, so assertions see what
     * the UI actions actually persisted.
     */
    private fun stored() = runBlocking(Dispatchers.IO) { database.tagDao().getListTag() }

    /** Tags stored the way the app stores them, one after another. */
    private fun store(vararg names: String) = names.forEach { name ->
        val message = NdefMessage(ReadFlow.NdefUtilsRecords.text, ReadFlow.NdefUtilsRecords.url)
        // Every stored tag carries the same two-record message and the same fixed tag details;
        // only the name differs between rows.
        val item = ReadTagItem(message, true, false, "40/492 Bytes", "ISO 14443-3A", "04:01", "NFC Forum Type 2", "0x4400", "0x00")
        // first() collects the insert flow until its first emission, so this insert is done before
        // the next name is stored.
        runBlocking(Dispatchers.IO) { GlobalContext.get().get<WriteRepository>().insertTag(name, item).first() }
        // Keeps the saves a few milliseconds apart so their times differ and newest-first order is
        // fixed: storing Kitchen, Office door, Garage lists Garage first.
        Thread.sleep(5)
    }

    /**
     * The detail's Save opens the name sheet, the name is typed and the sheet's own Save is
     * tapped; idle lets the sheet attach before its views are looked up, and !! fails when no
     * sheet is showing.
     */
    private fun saveAs(detail: ReadTagDetailActivity, name: String) {
        detail.findViewById<View>(R.id.txtSave).performClick()
        idle()
        val sheet = detail.shown<SaveNameDialogFragment>()!!
        sheet.requireView().findViewById<EditText>(R.id.edtName).setText(name)
        sheet.requireView().findViewById<View>(R.id.txtSave).performClick()
        // Lets the stored write and the detail screen's finish complete before the caller checks
        // them.
        settle()
    }

    /**
     * Switches the bottom navigation to the saved-tags tab and returns its fragment; single()
     * fails if that fragment is missing or present twice.
     */
    private fun openSaved(main: MainActivity): SaveTagFragment {
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.nav_save_tag
        settle()
        return main.supportFragmentManager.fragments.filterIsInstance<SaveTagFragment>().single()
    }

    /** The saved-tag rows' titles; the native ad row the list may hold is not one of them. */
    private fun titles(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }
        .filter { it.findViewById<View>(R.id.txtDate) != null }.map { texts(it).first() }

    @Test
    fun savingStoresTheTagWithItsRecordsAndTheListShowsIt() {
        // Starts with an empty saved tab, goes back to the read tab, reads a six-record tag and
        // lands on the detail screen it starts.
        val main = ReadFlow.startMain()
        val saved = openSaved(main.get())
        assertEquals(View.VISIBLE, saved.requireView().findViewById<View>(R.id.linearEmpty).visibility)
        main.get().findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.nav_read
        idle()
        ReadFlow.tapRead(main.get())
        // Presents an NTAG215 carrying the six records to the main activity, as a scan would;
        // follow then opens the detail screen that reading started.
        ReadFlow.hold(main, tagdevice.TagDevice.ntag215(ReadFlow.sixRecords()))
        val detail = ReadFlow.follow(main.get(), ReadTagDetailActivity::class.java).get()

        saveAs(detail, "Office door")

        // single() also proves that exactly one row was written.
        val row = stored().single()
        assertEquals("Office door", row.tagName)
        val item = runBlocking(Dispatchers.IO) { GlobalContext.get().get<WriteRepository>().getTagDetail(row.id).first() }
        // The cast assumes getTagDetail answers Success. The records come back from storage, so
        // comparing them with a fresh sixRecords() checks the whole round trip.
        val records = (item as com.solrilin.nfctools.data.NetworkResult.Success).data.readTagItem.ndfMessage!!.records
        assertEquals(ReadFlow.sixRecords().records.toList(), records.toList())
        // Saving finishes the detail screen with RESULT_OK; the test then feeds that result back
        // to the main activity.
        assertTrue(detail.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)
        // Exactly one read_save_tags event is logged for the one save.
        assertEquals(1, events("read_save_tags").size)

        // Delivers the detail's result to the request the main activity started, as Android does
        // when the detail closes.
        val request = shadowOf(main.get()).nextStartedActivityForResult
        shadowOf(main.get()).receiveResult(request.intent, Activity.RESULT_OK, null)
        // assertSame shows the tab's fragment instance survived the round trip; its list now holds
        // the saved name.
        assertSame(saved, openSaved(main.get()))
        assertEquals(listOf("Office door"), titles(saved.requireView().findViewById(R.id.recyclerList)))
    }

    @Test
    fun anEmptyNameFallsBackToTheHint() {
        // readTag goes from start to detail screen in one step; second is the detail controller.
        val detail = ReadFlow.readTag(ReadFlow.sixRecords()).second.get()
        saveAs(detail, "")
        // An empty name is stored as the hint text rather than as the typed empty string.
        assertEquals(detail.getString(R.string.msg_hint_name), stored().single().tagName)
    }

    @Test
    fun theSavedTabListsNewestFirstWithTheirTime() {
        val main = ReadFlow.startMain()
        // Stored oldest to newest, a few milliseconds apart.
        store("Kitchen", "Office door", "Garage")
        val view = openSaved(main.get()).requireView()
        val list = view.findViewById<RecyclerView>(R.id.recyclerList)
        // Newest first, the reverse of the store order.
        assertEquals(listOf("Garage", "Office door", "Kitchen"), titles(list))
        val time = SimpleDateFormat("hh:mm MMM dd", Locale.US).format(stored().single { it.tagName == "Garage" }.date)
        // A row's second text is its save time formatted with the pattern hh:mm MMM dd, compared
        // with the stored date formatted the same way.
        assertEquals(time, texts(list.getChildAt(0))[1])
        assertEquals(View.GONE, view.findViewById<View>(R.id.linearEmpty).visibility)
    }

    @Test
    fun aSavedTagOpensByIdWithItsNameAndRecords() {
        val main = ReadFlow.startMain()
        // The newer of the two, Office door, ends up in row 0.
        store("Kitchen", "Office door")
        val list = openSaved(main.get()).requireView().findViewById<RecyclerView>(R.id.recyclerList)

        list.getChildAt(0).performClick()
        idle()
        // The detail is opened with the tag's id and fills its title and rows from storage.
        val detail = openDetail(main)

        assertEquals("Office door", detail.findViewById<android.widget.TextView>(R.id.txtTitle).text.toString())
        // A tag opened from storage hides Save.
        assertEquals(View.GONE, detail.findViewById<View>(R.id.txtSave).visibility)
        val rows = detail.findViewById<RecyclerView>(R.id.recyclerTagContent)
        // Each content row's second text is the record's value; the stored message holds the text
        // record, then the URL record.
        assertEquals(listOf("Meeting room 4", "https://example.com/menu"), (0 until rows.childCount).map { texts(rows.getChildAt(it))[1] })
    }

    /**
     * Follows the detail screen the main activity started last and settles so its asynchronously
     * loaded content is showing.
     */
    private fun openDetail(main: ActivityController<MainActivity>): ReadTagDetailActivity {
        val detail = ReadFlow.follow(main.get(), ReadTagDetailActivity::class.java).get()
        settle()
        return detail
    }

    @Test
    fun searchFiltersIgnoringCaseAndOpensThePick() {
        val main = ReadFlow.startMain()
        store("Kitchen", "Office door", "Back door")
        val saved = openSaved(main.get())
        // The search box opens a dialog in the saved fragment's child fragment manager, not the
        // activity's.
        saved.requireView().findViewById<View>(R.id.linearSearch).performClick()
        settle()
        val search = saved.childFragmentManager.shown<SearchTagDialogFragment>()!!.requireView()

        // An upper-case query still matches the lower-case "door" in the names.
        search.findViewById<EditText>(R.id.edtSearch).setText("DOOR")
        idle(1)
        val list = search.findViewById<RecyclerView>(R.id.recycler)
        // Kitchen is filtered out, and Back door comes first because it was stored last.
        assertEquals(listOf("Back door", "Office door"), titles(list))

        // Index 1 is Office door; picking it closes the search dialog and opens that tag's detail.
        list.getChildAt(1).performClick()
        idle()
        assertNull(saved.childFragmentManager.shown<SearchTagDialogFragment>())
        assertEquals("Office door", openDetail(main).findViewById<android.widget.TextView>(R.id.txtTitle).text.toString())
    }

    /**
     * The delete dialog lives in the saved fragment's child manager; !! fails if it is not
     * showing.
     */
    private fun openDelete(saved: SaveTagFragment): DeleteTagDialogFragment {
        saved.requireView().findViewById<View>(R.id.txtDelete).performClick()
        settle()
        return saved.childFragmentManager.shown<DeleteTagDialogFragment>()!!
    }

    /**
     * Checks that the Delete label counts the picked tags, e.g. count 2 gives the msg_delete text
     * followed by " (2)". It then taps Delete and the confirmation nested in the delete dialog's
     * own child manager, and settle lets the deletion and the list refresh finish.
     */
    private fun confirm(dialog: DeleteTagDialogFragment, count: Int) {
        val delete = dialog.requireView().findViewById<android.widget.TextView>(R.id.txtDelete)
        assertEquals(dialog.getString(R.string.msg_delete) + " ($count)", delete.text.toString())
        delete.performClick()
        idle()
        val confirm = dialog.childFragmentManager.shown<DeleteConfirmDialogFragment>()!!.requireView()
        confirm.findViewById<View>(R.id.txtDelete).performClick()
        settle()
    }

    @Test
    fun deletingPickedTagsRemovesThemFromListAndDatabase() {
        val main = ReadFlow.startMain()
        store("Kitchen", "Office door", "Garage")
        val saved = openSaved(main.get())
        val dialog = openDelete(saved)
        val rows = dialog.requireView().findViewById<RecyclerView>(R.id.recycler)
        // In newest-first order rows 0 and 2 are Garage and Kitchen, which leaves Office door.
        rows.getChildAt(0).performClick()
        idle()
        rows.getChildAt(2).performClick()
        idle()

        confirm(dialog, 2)

        // Confirming closes the delete dialog.
        assertNull(saved.childFragmentManager.shown<DeleteTagDialogFragment>())
        assertEquals(listOf("Office door"), titles(saved.requireView().findViewById(R.id.recyclerList)))
        assertEquals(listOf("Office door"), stored().map { it.tagName })
    }

    @Test
    fun selectAllDeletesEveryTag() {
        val main = ReadFlow.startMain()
        store("Kitchen", "Garage")
        val saved = openSaved(main.get())
        val dialog = openDelete(saved)
        // Select all picks both rows, so the count reads 2 without tapping them one by one.
        dialog.requireView().findViewById<View>(R.id.linearSelectAll).performClick()
        idle()

        confirm(dialog, 2)

        assertTrue(stored().isEmpty())
        // With nothing left the empty state shows again.
        assertEquals(View.VISIBLE, saved.requireView().findViewById<View>(R.id.linearEmpty).visibility)
    }
}
