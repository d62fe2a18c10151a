/*
 * Robolectric tests that drive reading a tag from the main screen. They cover tapping Read, the
 * ready-to-scan dialog, holding simulated TagDevice tags, the tag detail screen with its record
 * dialogs, and the analytics events each step logs. Every test starts from
 * ReadFlow.returningUser() and ends with stopKoin, which clears the global Koin context before the
 * next test. Outcomes are checked through on-screen text gathered by texts and findText, through
 * the NFC adapter shadow's enabled and disabled activity, and through the started-activity queue.
 */
package com.solrilin.nfctools.read

import android.content.Intent
import android.nfc.NfcAdapter
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.billing.RemoteConfigs
import com.solrilin.nfctools.R
import com.solrilin.nfctools.read.ReadFlow.events
import com.solrilin.nfctools.read.ReadFlow.findText
import com.solrilin.nfctools.read.ReadFlow.idle
import com.solrilin.nfctools.read.ReadFlow.shown
import com.solrilin.nfctools.read.ReadFlow.texts
import com.solrilin.nfctools.ui.read.DeviceNotSupportDialogFragment
import com.solrilin.nfctools.ui.read.InformationDialogFragment
import com.solrilin.nfctools.ui.read.ReadTagDetailActivity
import com.solrilin.nfctools.ui.read.ReadyScanDialogFragment
import com.solrilin.nfctools.ui.read.RecordDetailDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNfcAdapter
import org.robolectric.annotation.GraphicsMode
import tagdevice.TagDevice

/**
 * A 1200dp-tall screen gives the detail RecyclerView room to lay out all six rows, since
 * childCount only counts children that are attached.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class ReadTagTest {

    @Before
    fun setUp() = ReadFlow.returningUser()

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * A getter rather than a stored value, so each access takes the shadow of the default adapter
     * for the application of the current test.
     */
    private val adapter get() = shadowOf(NfcAdapter.getDefaultAdapter(ReadFlow.app))

    @Test
    fun readShowsTheReadyDialogAndCancelEndsTheScan() {
        val main = ReadFlow.startMain().get()
        ReadFlow.tapRead(main)

        val dialog = main.shown<ReadyScanDialogFragment>()
        assertNotNull(dialog)
        assertTrue(texts(dialog!!.requireView()).contains(main.getString(R.string.msg_ready_to_scan)))
        // Tapping Read hands NFC to main; after Cancel, the same activity shows up as
        // disabledActivity and nfcAction is cleared.
        assertSame(main, adapter.enabledActivity)

        dialog.requireView().findViewById<View>(R.id.txtCancel).performClick()
        idle()

        assertNull(main.shown<ReadyScanDialogFragment>())
        assertSame(main, adapter.disabledActivity)
        assertNull(main.nfcAction)
    }

    @Test
    fun readWithNfcSwitchedOffReportsItOnce() {
        // NFC is switched off before the activity starts, so the Read tap sees it off from the
        // first check.
        adapter.setEnabled(false)
        val main = ReadFlow.startMain().get()
        ReadFlow.tapRead(main)

        assertNull(main.shown<ReadyScanDialogFragment>())
        assertNull(adapter.enabledActivity)
        assertNotNull(findText(main.window.decorView, main.getString(R.string.msg_failed_to_read_the_data)))
        // Comparing against a one-element list proves the nfc_off status is logged exactly once,
        // not once per check.
        assertEquals(listOf("nfc_off"), events("read_scan").map { it.params.getString("status") })
    }

    @Test
    fun readOnAPhoneWithoutNfcSaysItIsNotSupported() {
        ShadowNfcAdapter.setNfcHardwareExists(false)
        val main = ReadFlow.startMain().get()
        ReadFlow.tapRead(main)

        val dialog = main.shown<DeviceNotSupportDialogFragment>()!!
        // The not-supported dialog cannot be dismissed by back or by an outside tap, and no scan
        // dialog is opened behind it.
        assertFalse(dialog.isCancelable)
        assertNull(main.shown<ReadyScanDialogFragment>())
        assertEquals(1, events("home_not_support").size)
    }

    @Test
    fun aTagWithSixRecordsOpensItsDetail() {
        val (main, detailController) = ReadFlow.readTag(ReadFlow.sixRecords())
        val detail = detailController.get()

        val rows = detail.findViewById<RecyclerView>(R.id.recyclerTagContent)
        assertEquals(6, rows.childCount)
        // Each content row reads as [type label, value]; the later rows only check index 1, the
        // value.
        assertEquals(listOf(main.get().getString(R.string.msg_text), "Meeting room 4"), texts(rows.getChildAt(0)))
        assertEquals("https://example.com/menu", texts(rows.getChildAt(1))[1])
        assertTrue(texts(rows.getChildAt(2))[1].contains("desk@example.com"))
        assertTrue(texts(rows.getChildAt(3))[1].contains("Ada Lovelace"))
        assertEquals("Main Street 1", texts(rows.getChildAt(4))[1])
        assertTrue(texts(rows.getChildAt(5))[1].contains("HomeNet"))

        // Page 1 of the detail pager holds the product info, which is laid out only after idle
        // runs.
        detail.findViewById<ViewPager2>(R.id.viewPager).currentItem = 1
        idle()
        val info = texts(detail.findViewById(R.id.tagProductInfo))
        // The expected serial and size come from the same message, so they follow the fixture.
        // Each UID byte is printed as two uppercase hex digits and joined by colons, so the bytes
        // 0x04 and 0xA1 become "04:A1".
        val device = TagDevice.ntag215(ReadFlow.sixRecords())
        val size = ReadFlow.sixRecords().byteArrayLength
        assertEquals(
            listOf(
                "Tag type", "ISO 14443-3A", "Data format", "NFC Forum Type 2", "Size", "$size/492 Bytes",
                "Writable", "Yes", "Can be made read-only", "Yes",
                "Serial number", device.uid.joinToString(":") { "%02X".format(it) },
                "ATQA", "0x4400", "SAK", "0x00"
            ),
            info
        )
        // The tag is shown again: its rows replace the earlier ones.
        detail.detailViewModel.statusData.value = detail.detailViewModel.statusData.value
        idle()
        // If the rows were appended rather than replaced, the list would hold every label twice
        // and would not equal info.
        assertEquals(info, texts(detail.findViewById(R.id.tagProductInfo)))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the information text's bold font is measured as a device does
    fun aTagWithoutMessageFailsAndSeeMoreExplains() {
        val main = ReadFlow.startMain()
        ReadFlow.tapRead(main.get())
        // A tag with no NDEF message, held during the scan, must end in the failure text and a
        // single "fail" event.
        ReadFlow.hold(main, TagDevice.ntag215())

        val root = main.get().window.decorView
        assertNotNull(findText(root, main.get().getString(R.string.msg_failed_to_read_the_data)))
        assertEquals("fail", events("read_scan").single().params.getString("status"))

        // See more lives in the failure message. It opens the information dialog and logs
        // view_fail_doc with feature "read".
        findText(root, main.get().getString(R.string.msg_see_more))!!.performClick()
        idle()

        assertNotNull(main.get().shown<InformationDialogFragment>())
        assertEquals("read", events("view_fail_doc").single().params.getString("feature"))
    }

    @Test
    fun anUnansweredScanClosesAfterTheTimeout() {
        val main = ReadFlow.startMain().get()
        ReadFlow.tapRead(main)
        // The config value is divided by 1000 to match idle's unit, and the division truncates.
        // For 30000 the timeout is 30: idle(29) leaves the dialog up, and the following idle(2)
        // reaches 31, one past the limit.
        val timeout = (RemoteConfigs.scanTimeout.second as Number).toLong() / 1000

        idle(timeout - 1)
        assertNotNull(main.shown<ReadyScanDialogFragment>())
        idle(2)
        assertNull(main.shown<ReadyScanDialogFragment>())
        assertSame(main, adapter.disabledActivity)
    }

    @Test
    fun recordDetailShowsTheRecordAndItsActionsFireTheirIntents() {
        val detail = ReadFlow.readTag(ReadFlow.sixRecords()).second.get()
        val rows = detail.findViewById<RecyclerView>(R.id.recyclerTagContent)

        // Clicks a content row and returns the dialog it opened; the !! makes the test fail right
        // there if no dialog appears.
        fun open(index: Int): RecordDetailDialogFragment {
            rows.getChildAt(index).performClick()
            idle()
            return detail.shown<RecordDetailDialogFragment>()!!
        }

        // Presses a record's action button and returns the intent it started, unwrapping a chooser
        // to the intent it carries. It then closes the dialog, so the next open begins again from
        // the detail list.
        fun act(index: Int): Intent {
            val dialog = open(index)
            dialog.requireView().findViewById<View>(R.id.txtAction).performClick()
            idle()
            val fired = shadowOf(detail).nextStartedActivity.let {
                if (it.action == Intent.ACTION_CHOOSER) it.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!! else it
            }
            dialog.requireView().findViewById<View>(R.id.imgClose).performClick()
            idle()
            return fired
        }

        val url = open(1)
        val shown = texts(url.requireView())
        // The payload appears as space-separated hex, so the bytes 4 and 101 read "0x04 0x65".
        val payload = ReadFlow.NdefUtilsRecords.url.payload.joinToString(" ") { "0x%02X".format(it) }
        assertTrue(shown.containsAll(listOf("Value", "https://example.com/menu", "Format", "Type", "U", "Payload", payload, "QR Code")))
        url.requireView().findViewById<View>(R.id.imgShare).performClick()
        idle()
        val chooser = shadowOf(detail).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("https://example.com/menu", share.getStringExtra(Intent.EXTRA_TEXT))
        url.requireView().findViewById<View>(R.id.imgClose).performClick()
        idle()

        assertEquals("https://example.com/menu", act(1).data.toString())
        // The mailto URI percent-encodes the space in the body ("Call%20me"), while the geo URI
        // below keeps it raw.
        assertEquals("mailto:desk@example.com?subject=Hello&body=Call%20me", act(2).data.toString())
        act(3).let {
            assertEquals(Intent.ACTION_INSERT, it.action)
            assertEquals("Ada Lovelace", it.getStringExtra("name"))
            assertEquals("+441234567", it.getStringExtra("phone"))
        }
        assertEquals("geo:0,0?q=Main Street 1", act(4).data.toString())
        // Each act call logs one read_then_action event, in the order the rows were acted on.
        assertEquals(
            listOf("open_link", "open_mail", "add_contact", "open_map"),
            events("read_then_action").map { it.params.getString("action") }
        )
    }

    @Test
    fun backLeavesTheDetail() {
        val detail = ReadFlow.readTag(ReadFlow.sixRecords()).second.get()
        detail.findViewById<View>(R.id.imgBack).performClick()
        idle()
        // Back finishes the detail activity instead of opening another screen.
        assertTrue(detail.isFinishing)
    }
}
