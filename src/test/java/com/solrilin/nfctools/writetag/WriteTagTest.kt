/*
 * Robolectric tests of writing stored records to a tag from WriteActivity. setUp saves a text, a
 * URL and a Wi-Fi record. Each test goes Home, then Write, then the record sheet, taps rows in a
 * chosen order, taps Write and hands a simulated TagDevice to the activity through newIntent. The
 * tests check what the tag then holds, the success or error text on screen, and whether the
 * ready-scan dialog is still open. They cover a normal write, a tag too small, a tag lost
 * mid-write and a scan left unanswered until it times out.
 */
package com.solrilin.nfctools.writetag

import android.nfc.NfcAdapter
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.billing.RemoteConfigs
import app.nfc.ndefMessageSize
import app.nfc.write.TextRecord2
import app.nfc.write.UrlRecord
import app.nfc.write.WifiRecord2
import com.solrilin.nfctools.R
import com.solrilin.nfctools.data.repository.WriteRepository
import com.solrilin.nfctools.ui.read.ReadyScanDialogFragment
import com.solrilin.nfctools.ui.record.NdefMessageParser
import com.solrilin.nfctools.ui.record.TextRecord
import com.solrilin.nfctools.ui.record.UriRecord
import com.solrilin.nfctools.ui.record.WifiRecord
import com.solrilin.nfctools.ui.write.InformationWriteDialogFragment
import com.solrilin.nfctools.ui.write.WriteActivity
import com.solrilin.nfctools.ui.write.WriteTagFragment
import com.solrilin.nfctools.writetag.WriteFlow.findText
import com.solrilin.nfctools.writetag.WriteFlow.idle
import com.solrilin.nfctools.writetag.WriteFlow.settle
import com.solrilin.nfctools.writetag.WriteFlow.shown
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import tagdevice.TagDevice

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class WriteTagTest {

    private val text = TextRecord2("Meeting room 4", -1)
    private val url = UrlRecord("https://", "example.com/menu", -1)
    private val wifi = WifiRecord2("HomeNet", "secret123", -1, "WPA2-Personal", "AES")

    @Before
    fun setUp() {
        WriteFlow.returningUser()
        // Stored oldest first: the list shows the newest (Wi-Fi) on top, the text last.
        val repository = GlobalContext.get().get<WriteRepository>()
        // Each insert's flow is awaited to its first value before the next insert starts; the 5 ms
        // sleep spaces the three inserts apart in time.
        runBlocking(Dispatchers.IO) {
            for (record in listOf(text, url, wifi)) {
                repository.insertRecord(record).first()
                Thread.sleep(5)
            }
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /** Home → Write → "select and write": the write sheet with the stored records. */
    private fun openWriteSheet(): Pair<ActivityController<WriteActivity>, WriteTagFragment> {
        val main = WriteFlow.startMain().get()
        main.findViewById<View>(R.id.linearScanWrite).performClick()
        idle()
        // follow takes over the WriteActivity that the Write tap started.
        val write = WriteFlow.follow(main, WriteActivity::class.java)
        settle()
        write.get().findViewById<View>(R.id.txtAddRecord).performClick()
        settle()
        return write to write.get().supportFragmentManager.shown<WriteTagFragment>()!!
    }

    /** The rows tapped in [rows] order (0 Wi-Fi, 1 URL, 2 text), then Write (n): the ready-scan dialog. */
    private fun chooseAndWrite(vararg rows: Int): ActivityController<WriteActivity> {
        val (write, sheet) = openWriteSheet()
        val recycler = sheet.requireView().findViewById<RecyclerView>(R.id.recycler)
        for (row in rows) {
            // getChildAt indexes laid-out rows, which match list positions only while the list is
            // unscrolled and every row is laid out.
            recycler.getChildAt(row).performClick()
            idle()
        }
        sheet.requireView().findViewById<View>(R.id.txtWrite).performClick()
        idle()
        return write
    }

    private fun ActivityController<WriteActivity>.shows(text: Int) = findText(get().window.decorView, get().getString(text))

    @Test
    fun theChosenRecordsAreWrittenInOrderAndReadBack() {
        val (write, sheet) = openWriteSheet()
        val view = sheet.requireView()
        val recycler = view.findViewById<RecyclerView>(R.id.recycler)
        // Rows 2, 0, 1 are text, Wi-Fi, URL. Each row's number is its place in the tap order:
        // Wi-Fi (row 0) was tapped second, URL (row 1) third and text (row 2) first, giving 2, 3,
        // 1.
        for (row in listOf(2, 0, 1)) {
            recycler.getChildAt(row).performClick()
            idle()
        }
        // The displayed total is the plain sum of each chosen record's ndefMessageSize, followed
        // by " Bytes".
        val total = text.ndefMessageSize() + wifi.ndefMessageSize() + url.ndefMessageSize()
        assertEquals("$total Bytes", view.findViewById<TextView>(R.id.txtTotalByte).text.toString())
        assertEquals(
            listOf("2", "3", "1"),
            (0..2).map { recycler.getChildAt(it).findViewById<TextView>(R.id.txtNumber).text.toString() }
        )

        view.findViewById<View>(R.id.txtWrite).performClick()
        idle()
        assertNotNull(write.get().supportFragmentManager.shown<ReadyScanDialogFragment>())
        // While the dialog waits, foreground dispatch must be enabled for this very activity,
        // which is how the tag's intent reaches it.
        assertSame(write.get(), shadowOf(NfcAdapter.getDefaultAdapter(write.get())).enabledActivity)

        val device = TagDevice.ntag215()
        write.newIntent(device.intent())
        idle()

        assertNull(write.get().supportFragmentManager.shown<ReadyScanDialogFragment>())
        assertNotNull(write.shows(R.string.msg_write_data_success))
        // The tag holds the records in tap order, not list order: text, then Wi-Fi, then URL, with
        // the URL's prefix and remainder joined again.
        val parsed = NdefMessageParser.parse(device.ndefMessage())
        assertEquals(3, parsed.size)
        assertEquals("Meeting room 4", (parsed[0] as TextRecord).text)
        assertEquals("HomeNet", (parsed[1] as WifiRecord).ssid)
        assertEquals("https://example.com/menu", (parsed[2] as UriRecord).uri.toString())
    }

    @Test
    fun aTagTooSmallForTheChosenRecordsGivesTheSizeError() {
        val write = chooseAndWrite(0, 1, 2)
        // An Ultralight with no NDEF message cannot take all three records; the write is refused,
        // the dialog closes and the tag is left with no message at all.
        val device = TagDevice.ultralight(null)
        write.newIntent(device.intent())
        idle()

        assertNotNull(write.shows(R.string.msg_error_over_size))
        assertNull(write.get().supportFragmentManager.shown<ReadyScanDialogFragment>())
        assertNull(device.ndefMessage())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the information text's bold font is measured as a device does
    fun aTagLostMidWriteFailsAndSeeMoreExplains() {
        val write = chooseAndWrite(2)
        val device = TagDevice.ntag215()
        val intent = device.intent()
        // leaveFieldAfter(1) is set between building the intent and delivering it; the write then
        // fails and leaves no NDEF message on the tag.
        device.leaveFieldAfter(1)
        write.newIntent(intent)
        idle()

        assertNotNull(write.shows(R.string.msg_failed_to_write_the_data))
        assertNull(device.ndefMessage())
        // The visible "see more" text is itself the clickable view that opens the explanation
        // dialog.
        write.shows(R.string.msg_see_more)!!.performClick()
        idle()
        assertNotNull(write.get().supportFragmentManager.shown<InformationWriteDialogFragment>())
    }

    @Test
    fun anUnansweredScanClosesAfterTheTimeout() {
        val write = chooseAndWrite(2)
        // The remote timeout is divided by 1000 to match idle's step. A value of 30000, for
        // example, gives 30: idle(29) stops one short of the timeout, and idle(2) then passes it
        // by one.
        val timeout = (RemoteConfigs.scanTimeout.second as Number).toLong() / 1000

        idle(timeout - 1)
        assertNotNull(write.get().supportFragmentManager.shown<ReadyScanDialogFragment>())
        idle(2)
        assertNull(write.get().supportFragmentManager.shown<ReadyScanDialogFragment>())
        // A timed-out scan reports the same failure text as a failed write.
        assertNotNull(write.shows(R.string.msg_failed_to_write_the_data))
    }
}
