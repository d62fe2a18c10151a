/*
 * Unit tests for NdefMessageParser.parse and for WifiRecord's QR text, run on messages built with
 * Android's NdefRecord factories. Text records map to TextRecord, URIs to UriRecord and text/vcard
 * MIME records to ContactRecord. Geo, Instagram and mailto URIs map to their own record types,
 * records of an unknown type are dropped, empty payloads are dropped and a null message gives an
 * empty list.
 */
package com.solrilin.nfctools.ui.record

import android.nfc.NdefMessage
import android.nfc.NdefRecord
import app.nfc.NfcUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NdefMessageParserTest {

    /**
     * Stops any global Koin context left behind by the test run.
     */
    @After
    fun tearDown() = stopKoin()

    private fun vCardRecord(vCard: VCard): NdefRecord {
        // The app writes a vCard as text/vcard with a text-style status byte and language code.
        val payload = byteArrayOf(2, 'e'.code.toByte(), 'n'.code.toByte()) + vCard.buildString().toByteArray()
        return NdefRecord(NdefRecord.TNF_MIME_MEDIA, "text/vcard".toByteArray(), ByteArray(0), payload)
    }

    @Test
    fun textUriAndVCardRecordsParseIntoTheirTypes() {
        val vCard = VCard().apply {
            name = "Ada Lovelace"
            company = "Analytical"
            addTelephone("+44 20 1234")
            addEmail("ada@example.com")
        }
        val message = NdefMessage(
            NdefRecord.createTextRecord("en", "hello tag"),
            NdefRecord.createUri("https://example.com/page"),
            vCardRecord(vCard)
        )

        val records = NdefMessageParser.parse(message)

        assertEquals(3, records.size)
        assertEquals("hello tag", (records[0] as TextRecord).text)
        assertEquals("https://example.com/page", (records[1] as UriRecord).uri.toString())
        val contact = records[2] as ContactRecord
        assertEquals("Ada Lovelace", contact.name)
        assertEquals("Analytical", contact.company)
        assertEquals("+44 20 1234", contact.phone)
        assertEquals("ada@example.com", contact.email)
    }

    @Test
    fun firstMatchingParserWinsAndUnknownRecordsAreDropped() {
        // The geo, Instagram and mailto URIs are all URIs too, so getting the specific types
        // proves the specific parsers are tried before the plain URI one.
        val message = NdefMessage(
            NdefRecord.createUri("geo:0,0?q=Main Street 1"),
            NdefRecord.createUri("https://www.instagram.com/someone"),
            NdefRecord.createUri("mailto:a@example.com?subject=Hi&body=Text"),
            NdefRecord.createMime("application/octet-stream", byteArrayOf(1, 2, 3))
        )

        val records = NdefMessageParser.parse(message)

        // Four records go in and three come out: the octet-stream MIME record matches no parser.
        assertEquals(3, records.size)
        assertTrue(records[0] is LocationRecord)
        assertTrue(records[1] is SocialRecord)
        assertTrue(records[2] is EmailRecord)
    }

    @Test
    fun emptyUriTextAndVCardRecordsAreDroppedAndAbsoluteUriIsReadFromItsType() {
        val message = NdefMessage(
            NdefRecord(NdefRecord.TNF_WELL_KNOWN, NdefRecord.RTD_URI, ByteArray(0), ByteArray(0)),
            NdefRecord(NdefRecord.TNF_WELL_KNOWN, NdefRecord.RTD_TEXT, ByteArray(0), ByteArray(0)),
            NdefRecord(NdefRecord.TNF_MIME_MEDIA, "text/vcard".toByteArray(), ByteArray(0), ByteArray(0)),
            NdefRecord(NdefRecord.TNF_ABSOLUTE_URI, "https://example.com/door".toByteArray(), ByteArray(0), ByteArray(0))
        )

        val records = NdefMessageParser.parse(message)

        assertEquals("https://example.com/door", (records.single() as UriRecord).uri.toString())
    }

    @Test
    fun wifiQrCodeNamesOpenNetworksAndEscapesSpecialCharacters() {
        val open = WifiRecord.parse(NfcUtils.createWifiRecord("Cafe;1", "", "Open", "None"))
        val wpa = WifiRecord.parse(NfcUtils.createWifiRecord("Home", "a:b", "WPA2-Personal", "AES"))

        // Open networks are written as T:nopass with an empty P. The ; and : inside values get a
        // backslash, so "Cafe;1" becomes Cafe\;1, and WPA2-Personal is written as T:WPA.
        assertEquals("WIFI:S:Cafe\\;1;T:nopass;P:;;", open.genQRCode())
        assertEquals("WIFI:S:Home;T:WPA;P:a\\:b;;", wpa.genQRCode())
    }

    @Test
    fun nullMessageGivesNoRecords() {
        assertTrue(NdefMessageParser.parse(null).isEmpty())
    }
}
