/*
 * Robolectric tests for the Write tab's record list and for the add and edit editors. A typical
 * test goes Home → Write → add grid → editor card, fills fields with typeInto, taps Save, and then
 * checks the TextInputLayout errors, RecordFlow.stored() and the rows of the list. RecordFlow.seed
 * puts records in directly with a timestamp, which is how the newest-first order and editing of
 * existing records are set up. Premium paths are tested twice: once as an unpaid user, where they
 * lead to a Store activity, and once by calling the gated step itself.
 */
package com.solrilin.nfctools.records

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.nfc.write.AddressRecord
import app.nfc.write.ContactRecord2
import app.nfc.write.EmailRecord2
import app.nfc.write.RecordType
import app.nfc.write.SocialRecord2
import app.nfc.write.TextRecord2
import app.nfc.write.UrlRecord
import app.nfc.write.WifiRecord2
import app.social.SocialItem
import com.google.android.material.textfield.TextInputLayout
import com.solrilin.nfctools.R
import com.solrilin.nfctools.bottomsheet.authen.BottomSheetChooseAuthen
import com.solrilin.nfctools.bottomsheet.encryption.BottomSheetChooseEncryption
import com.solrilin.nfctools.bottomsheet.social.BottomSheetSocial
import com.solrilin.nfctools.bottomsheet.url.BottomSheetChooseProtocol
import com.solrilin.nfctools.dialog.DiscardDialog
import com.solrilin.nfctools.records.RecordFlow.findText
import com.solrilin.nfctools.records.RecordFlow.rows
import com.solrilin.nfctools.records.RecordFlow.settle
import com.solrilin.nfctools.records.RecordFlow.shown
import com.solrilin.nfctools.records.RecordFlow.stored
import com.solrilin.nfctools.records.RecordFlow.tap
import com.solrilin.nfctools.records.RecordFlow.typeInto
import com.solrilin.nfctools.ui.savetag.DeleteConfirmDialogFragment
import com.solrilin.nfctools.ui.write.DeleteRecordFragment
import com.solrilin.nfctools.ui.write.WriteActivity
import com.solrilin.nfctools.ui.write.addrecord.AddLocationRecordFragment
import com.solrilin.nfctools.ui.write.addrecord.AddRecordActivity
import com.solrilin.nfctools.ui.write.addrecord.AddRecordFragment
import com.solrilin.nfctools.ui.write.addrecord.AddTextRecordFragment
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The tall screen lets every seeded row and grid card be laid out, so row and rows can find them
 * among the RecyclerView's children.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class RecordsTest {

    @Before
    fun setUp() = RecordFlow.returningUser()

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun list(write: Activity) = write.findViewById<RecyclerView>(R.id.recycler)

    /** The row of [recycler] that shows [text]. */
    private fun row(recycler: View, text: String): View {
        // findText only searches under recycler, so walking up the parents ends at recycler's
        // direct child. A TextView inside a card returns the card, which is the view that takes
        // the click.
        var view: View = findText(recycler, text) ?: error("no row shows $text")
        while (view.parent !== recycler) view = view.parent as View
        return view
    }

    /** Home → Write → add → the grid's card [title]: its editor. */
    private fun editor(title: Int): Pair<WriteActivity, AddRecordActivity> {
        val write = RecordFlow.openWrite().get()
        val add = RecordFlow.openAdd(write)
        row(add.findViewById(R.id.rv), add.getString(title)).performClick()
        settle()
        return write to add
    }

    /**
     * Gives null when the layout shows no error. This overload takes (Activity, Int), so the
     * one-String error call in row still resolves to Kotlin's own error, which throws.
     */
    private fun error(activity: Activity, id: Int) = activity.findViewById<TextInputLayout>(id).error?.toString()

    /** Taps the row [text] of a sheet's list, then the sheet's Save. */
    private fun pick(sheet: DialogFragment, list: Int, text: String) {
        // Selecting a row alone does not apply it; the sheet's Save has to be pressed too, with
        // settle after each step.
        row(sheet.requireView().findViewById(list), text).performClick()
        settle()
        sheet.requireView().findViewById<View>(R.id.save_btn).performClick()
        settle()
    }

    @Test
    fun theListShowsTheEmptyStateThenStoredRecordsNewestFirst() {
        val empty = RecordFlow.openWrite().get()
        assertEquals(View.VISIBLE, empty.findViewById<View>(R.id.linearEmpty).visibility)
        assertEquals(View.GONE, empty.findViewById<View>(R.id.linearData).visibility)
        assertEquals(empty.getString(R.string.msg_add_a_record), empty.findViewById<TextView>(R.id.txtAddRecord).text.toString())
        // The empty-state screen is finished before seeding, so the next openWrite reads the
        // seeded records instead of reusing this screen.
        empty.finish()

        val now = System.currentTimeMillis()
        // Both records use id -1, and their timestamps are one hour apart (3_600_000 ms). The
        // newer Url must therefore come before the older Text.
        RecordFlow.seed(TextRecord2("Old note", -1), RecordType.Text, now - 3_600_000)
        RecordFlow.seed(UrlRecord("https://", "example.com", -1), RecordType.Url, now)
        val write = RecordFlow.openWrite().get()

        assertEquals(View.GONE, write.findViewById<View>(R.id.linearEmpty).visibility)
        // rows gives [type, content] per row, top first.
        assertEquals(listOf(listOf("Url", "example.com"), listOf("Text", "Old note")), rows(list(write)))
        assertEquals(write.getString(R.string.msg_select_and_write), write.findViewById<TextView>(R.id.txtAddRecord).text.toString())
    }

    @Test
    fun aTextRecordNeedsTextThenShowsInTheList() {
        val (write, add) = editor(R.string.msg_text)
        // Saving with an empty field shows the empty-text error on tf_layout, and nothing is
        // stored.
        tap(add, R.id.save_btn)
        assertEquals(add.getString(R.string.msg_error_empty_text), error(add, R.id.tf_layout))
        assertTrue(stored().isEmpty())

        typeInto(add, R.id.edtText, "Buy milk")
        tap(add, R.id.save_btn)
        assertTrue(add.isFinishing)
        // After the editor finishes, returnTo brings the write screen back so its list shows the
        // new record.
        RecordFlow.returnTo(write, add)

        assertEquals(listOf(listOf("Text", "Buy milk")), rows(list(write)))
        assertEquals("Buy milk", (stored().single() as TextRecord2).content)
    }

    @Test
    fun aUrlTakesItsProtocolFromTheSheetAndAnInvalidLinkIsRefused() {
        val (_, add) = editor(R.string.msg_url)
        // A new URL record starts with "Custom URL" as its protocol until one is picked from the
        // sheet.
        assertEquals("Custom URL", add.findViewById<TextView>(R.id.txtProtocol).text.toString())
        tap(add, R.id.linearChooseProtocol)
        pick(add.shown<BottomSheetChooseProtocol>()!!, R.id.rv_social, "https://")
        assertEquals("https://", add.findViewById<TextView>(R.id.txtProtocol).text.toString())

        // A link containing a space is refused with the invalid-URL error, and the record is not
        // stored.
        typeInto(add, R.id.edtUrl, "exa mple")
        tap(add, R.id.save_btn)
        assertEquals(add.getString(R.string.msg_error_invalid_url), error(add, R.id.tf_layout))
        assertTrue(stored().isEmpty())

        typeInto(add, R.id.edtUrl, "example.com/menu")
        tap(add, R.id.save_btn)
        val url = stored().single() as UrlRecord
        // The protocol and the link are stored as separate fields; the link does not carry the
        // protocol.
        assertEquals("https://" to "example.com/menu", url.protocol to url.link)
        assertTrue(add.isFinishing)
    }

    @Test
    fun anEmailNeedsAValidAddress() {
        val (_, add) = editor(R.string.msg_mail)
        typeInto(add, R.id.edtTo, "desk-at-example")
        tap(add, R.id.save_btn)
        // A missing @ gives the email error on tf_email_to. Subject and body are only filled in on
        // the second try, which passes.
        assertEquals(add.getString(R.string.msg_email_error), error(add, R.id.tf_email_to))
        assertTrue(stored().isEmpty())

        typeInto(add, R.id.edtTo, "desk@example.com")
        typeInto(add, R.id.edtSubject, "Hello")
        typeInto(add, R.id.edtText, "Call me")
        tap(add, R.id.save_btn)
        val mail = stored().single() as EmailRecord2
        assertEquals(listOf("desk@example.com", "Hello", "Call me"), listOf(mail.to, mail.subject, mail.content))
        assertTrue(add.isFinishing)
    }

    @Test
    fun aContactNeedsAName() {
        val (_, add) = editor(R.string.msg_contact)
        typeInto(add, R.id.edtPhone, "+441234567")
        // A phone number alone is not enough; the name field gets the error.
        tap(add, R.id.save_btn)
        assertEquals(add.getString(R.string.msg_contact_name_error), error(add, R.id.tf_contact_name))
        assertTrue(stored().isEmpty())

        typeInto(add, R.id.edtName, "Ada Lovelace")
        typeInto(add, R.id.edtEmail, "ada@example.com")
        tap(add, R.id.save_btn)
        val contact = stored().single() as ContactRecord2
        assertEquals(listOf("Ada Lovelace", "+441234567", "ada@example.com"), listOf(contact.name, contact.phone, contact.email))
        assertTrue(add.isFinishing)
    }

    @Test
    fun theLocationCardLeadsAnUnpaidUserToTheStore() {
        val write = RecordFlow.openWrite().get()
        val add = RecordFlow.openAdd(write)
        row(add.findViewById(R.id.rv), add.getString(R.string.msg_location)).performClick()
        settle()
        val started = shadowOf(add).nextStartedActivity
        assertNotNull(started)
        // The failure message of assertTrue is the class name, so a wrong target activity shows up
        // in the report.
        assertTrue(started.component!!.className, started.component!!.className.contains("Store"))
        assertNull(add.shown<AddLocationRecordFragment>())
    }

    @Test
    fun theLocationEditorBehindTheGateSavesAnAddress() {
        val write = RecordFlow.openWrite().get()
        val add = RecordFlow.openAdd(write)
        // The step the premium gate guards: the grid opening the location editor.
        add.shown<AddRecordFragment>()!!.onActionSelected(RecordType.Location)
        settle()
        assertNotNull(add.shown<AddLocationRecordFragment>())
        tap(add, R.id.save_btn)
        // The address editor reports an empty address with the same empty-text error the text
        // editor uses.
        assertEquals(add.getString(R.string.msg_error_empty_text), error(add, R.id.tf_layout))

        typeInto(add, R.id.edtLocation, "Main Street 1")
        tap(add, R.id.save_btn)
        assertEquals("Main Street 1", (stored().single() as AddressRecord).address)
        assertTrue(add.isFinishing)
    }

    @Test
    fun aSocialRecordTakesItsNetworkFromTheSheetWherePremiumNetworksLeadToTheStore() {
        val (_, add) = editor(R.string.msg_social_network)
        // The social editor starts with Facebook selected.
        assertEquals("Facebook", add.findViewById<TextView>(R.id.tv_social).text.toString())
        tap(add, R.id.social_container)
        val sheet = add.shown<BottomSheetSocial>()!!
        // Every SocialItem has its own icon; a shared icon would make the set smaller than the
        // list.
        assertEquals(SocialItem.ALL_ITEMS.size, SocialItem.ALL_ITEMS.map { it.icon }.toSet().size)
        row(sheet.requireView().findViewById(R.id.rv_social), "Instagram").performClick()
        settle()
        // Tapping a premium network opens the Store but leaves the sheet open, so the same sheet
        // object is used again by pick below.
        assertTrue(shadowOf(add).nextStartedActivity!!.component!!.className.contains("Store"))

        pick(sheet, R.id.rv_social, "Telegram")
        assertEquals("Telegram", add.findViewById<TextView>(R.id.tv_social).text.toString())
        typeInto(add, R.id.edtUserName, "ada")
        tap(add, R.id.save_btn)
        val social = stored().single() as SocialRecord2
        assertEquals("Telegram" to "ada", social.socialName to social.userName)
        assertTrue(add.isFinishing)
    }

    @Test
    fun aWifiRecordTakesAuthenticationAndEncryptionFromTheirSheets() {
        val (_, add) = editor(R.string.msg_wifi)
        tap(add, R.id.linearAuthen)
        pick(add.shown<BottomSheetChooseAuthen>()!!, R.id.recycler, "WPA2-Personal")
        tap(add, R.id.linearEncryption)
        pick(add.shown<BottomSheetChooseEncryption>()!!, R.id.recycler, "AES")
        typeInto(add, R.id.edtSSID, "HomeNet")
        tap(add, R.id.save_btn)
        // With WPA2-Personal chosen, an empty password is refused on tfPassword even though the
        // SSID is set.
        assertEquals(add.getString(R.string.msg_error_empty_text), error(add, R.id.tfPassword))
        assertTrue(stored().isEmpty())

        typeInto(add, R.id.edtPassword, "secret123")
        tap(add, R.id.save_btn)
        val wifi = stored().single() as WifiRecord2
        assertEquals(listOf("HomeNet", "secret123", "WPA2-Personal", "AES"), listOf(wifi.ssid, wifi.password, wifi.authentication, wifi.encryption))
        assertTrue(add.isFinishing)
    }

    @Test
    fun tappingAStoredRecordOpensItsEditorFilledInAndSavingUpdatesIt() {
        RecordFlow.seed(UrlRecord("http://", "old.example.com", -1), RecordType.Url, System.currentTimeMillis())
        val write = RecordFlow.openWrite().get()
        row(list(write), "old.example.com").performClick()
        settle()
        // Tapping a stored row starts AddRecordActivity, and follow picks up that started activity
        // with its fields already filled in.
        val add = RecordFlow.follow(write, AddRecordActivity::class.java).get()
        assertEquals("http://", add.findViewById<TextView>(R.id.txtProtocol).text.toString())
        assertEquals("old.example.com", add.findViewById<TextView>(R.id.edtUrl).text.toString())

        typeInto(add, R.id.edtUrl, "new.example.com")
        tap(add, R.id.save_btn)
        RecordFlow.returnTo(write, add)
        val url = stored().single() as UrlRecord
        assertEquals("http://" to "new.example.com", url.protocol to url.link)
        // Only one record is stored after saving, so the edit updated the existing record instead
        // of adding a second one.
        assertEquals(listOf(listOf("Url", "new.example.com")), rows(list(write)))
    }

    @Test
    fun leavingAnEditorWithUnsavedEditsAsksFirst() {
        val (_, add) = editor(R.string.msg_text)
        typeInto(add, R.id.edtText, "draft")
        tap(add, R.id.iv_back)
        val dialog = add.shown<DiscardDialog>()!!
        // Cancel keeps the text editor and its draft; Discard, tried next, goes back to the grid
        // and stores nothing.
        dialog.requireView().findViewById<View>(R.id.cancelButton).performClick()
        settle()
        assertNotNull(add.shown<AddTextRecordFragment>())

        tap(add, R.id.iv_back)
        add.shown<DiscardDialog>()!!.requireView().findViewById<View>(R.id.discardButton).performClick()
        settle()
        assertNull(add.shown<AddTextRecordFragment>())
        assertNotNull(add.shown<AddRecordFragment>())
        assertTrue(stored().isEmpty())
    }

    @Test
    fun anUnchangedStoredRecordLeavesWithoutAsking() {
        RecordFlow.seed(EmailRecord2("desk@example.com", "Hi", "Body", -1), RecordType.Email, System.currentTimeMillis())
        val write = RecordFlow.openWrite().get()
        row(list(write), "desk@example.com").performClick()
        settle()
        val add = RecordFlow.follow(write, AddRecordActivity::class.java).get()
        assertEquals("Hi", add.findViewById<TextView>(R.id.edtSubject).text.toString())
        tap(add, R.id.iv_back)
        // No edits were made to a seeded record, so back finishes the editor without the discard
        // dialog.
        assertNull(add.shown<DiscardDialog>())
        assertTrue(add.isFinishing)
    }

    @Test
    fun deletingSelectedThenAllRecordsRemovesThemFromTheListAndTheDatabase() {
        val now = System.currentTimeMillis()
        // The three records are one second apart, so the newest-first order is three, two, one.
        RecordFlow.seed(TextRecord2("one", -1), RecordType.Text, now - 2000)
        RecordFlow.seed(TextRecord2("two", -1), RecordType.Text, now - 1000)
        RecordFlow.seed(TextRecord2("three", -1), RecordType.Text, now)
        val write = RecordFlow.openWrite().get()

        tap(write, R.id.imgDelete)
        var sheet = write.shown<DeleteRecordFragment>()!!.requireView()
        sheet.findViewById<View>(R.id.txtDelete).performClick()
        settle()
        // Pressing Delete with nothing selected opens no confirmation dialog.
        assertNull(write.shown<DeleteConfirmDialogFragment>())

        row(sheet.findViewById(R.id.recycler), "two").performClick()
        settle()
        // The Delete button's label carries the number of selected rows in parentheses.
        assertEquals(write.getString(R.string.msg_delete) + " (1)", sheet.findViewById<TextView>(R.id.txtDelete).text.toString())
        sheet.findViewById<View>(R.id.txtDelete).performClick()
        settle()
        write.shown<DeleteConfirmDialogFragment>()!!.requireView().findViewById<View>(R.id.txtDelete).performClick()
        settle()
        // Confirming the deletion closes the selection sheet, and both the database and the list
        // keep the other two records in order.
        assertNull(write.shown<DeleteRecordFragment>())
        assertEquals(listOf("three", "one"), stored().map { (it as TextRecord2).content })
        assertEquals(listOf(listOf("Text", "three"), listOf("Text", "one")), rows(list(write)))

        tap(write, R.id.imgDelete)
        sheet = write.shown<DeleteRecordFragment>()!!.requireView()
        // Select all takes both remaining rows. Once they are deleted the list is empty and the
        // empty state shows again.
        sheet.findViewById<View>(R.id.linearSelectAll).performClick()
        settle()
        assertEquals(write.getString(R.string.msg_delete) + " (2)", sheet.findViewById<TextView>(R.id.txtDelete).text.toString())
        sheet.findViewById<View>(R.id.txtDelete).performClick()
        settle()
        write.shown<DeleteConfirmDialogFragment>()!!.requireView().findViewById<View>(R.id.txtDelete).performClick()
        settle()
        assertTrue(stored().isEmpty())
        assertEquals(View.VISIBLE, write.findViewById<View>(R.id.linearEmpty).visibility)
    }
}
