/*
 * Turns an NFC NDEF record that carries a URI into an immutable UriRecord, and supports passing
 * that record between Android components as a Parcelable. parse picks the decoder by TNF.
 * Well-known records rebuild the URI from a one-byte prefix code and the remaining payload bytes.
 * Absolute-URI records read the URI from the type field. Anything else raises
 * IllegalArgumentException, which isUri turns into false. writeToParcel and CREATOR must keep the
 * same field order: uri, tnf, payload.
 */
package com.solrilin.nfctools.ui.record

import app.protocol.ProtocolItem
import app.startup.AppUtils
import android.net.Uri
import android.nfc.NdefRecord
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.io.ByteArrayOutputStream
import java.nio.charset.StandardCharsets
import java.util.Arrays

/**
 * The constructor is private, so instances come only from parse or CREATOR; payload is the
 * record's raw payload as given, not the decoded URI text.
 */
@Keep
class UriRecord private constructor(
    val uri: Uri,
    val tnf: Short,
    val payload: ByteArray
) : ParsedNdefRecord {
    override fun type(): String {
        return "U"
    }

    override fun value(): String {
        return uri.toString()
    }

    /**
     * Only TNF_ABSOLUTE_URI selects the first text; every other TNF value, including ones parse
     * rejects, gets the well-known text.
     */
    override fun format(): String {
        return if (tnf.toInt() == NdefRecord.TNF_ABSOLUTE_URI.toInt()) {
            "NFC Absolute Uri (0x03)\nDefined by RFC 2141, RFC 3986"
        } else "NFC Well know (0x01)\nDefined by RFC 2141, RFC 3986"
    }

    override fun payload(): ByteArray {
        return payload
    }

    override fun displayValue(): String {
        return value()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The short tnf is written as an int and narrowed back with toShort on read, so both sides
     * must agree on this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(uri, flags)
        out.writeInt(tnf.toInt())
        out.writeByteArray(payload)
    }

    /**
     * Returns the first entry of ProtocolItem.protocols whose text appears anywhere in the URI
     * string, checked in list order, so an earlier, shorter match wins over a later one.
     */
    val protocol: String
        get() {
            for (item in ProtocolItem.protocols) {
                if (value().contains(item.protocol)) {
                    return item.protocol
                }
            }
            return "Custom URL"
        }

    companion object {
        // URI identifier codes of the NFC well-known URI record and their prefixes
        private val URI_PREFIX_MAP = mapOf(
            0x00.toByte() to "",
            0x01.toByte() to "http://www.",
            0x02.toByte() to "https://www.",
            0x03.toByte() to "http://",
            0x04.toByte() to "https://",
            0x05.toByte() to "tel:",
            0x06.toByte() to "mailto:",
            0x07.toByte() to "ftp://anonymous:anonymous@",
            0x08.toByte() to "ftp://ftp.",
            0x09.toByte() to "ftps://",
            0xA.toByte() to "sftp://",
            0xB.toByte() to "smb://",
            0xC.toByte() to "nfs://",
            0xD.toByte() to "ftp://",
            0xE.toByte() to "dav://",
            0xF.toByte() to "news:",
            0x10.toByte() to "telnet://",
            0x11.toByte() to "imap:",
            0x12.toByte() to "rtsp://",
            0x13.toByte() to "urn:",
            0x14.toByte() to "pop:",
            0x15.toByte() to "sip:",
            0x16.toByte() to "sips:",
            0x17.toByte() to "tftp:",
            0x18.toByte() to "btspp://",
            0x19.toByte() to "btl2cap://",
            0x1A.toByte() to "btgoep://",
            0x1B.toByte() to "tcpobex://",
            0x1C.toByte() to "irdaobex://",
            0x1D.toByte() to "file://",
            0x1E.toByte() to "urn:epc:id:",
            0x1F.toByte() to "urn:epc:tag:",
            0x20.toByte() to "urn:epc:pat:",
            0x21.toByte() to "urn:epc:raw:",
            0x22.toByte() to "urn:epc:",
            0x23.toByte() to "urn:nfc:"
        )

        @JvmField
        val CREATOR: Parcelable.Creator<UriRecord> = object : Parcelable.Creator<UriRecord> {
            // The !! calls throw NullPointerException if the parcel holds a null uri or payload,
            // instead of building a half-filled record.
            override fun createFromParcel(parcel: Parcel): UriRecord {
                return UriRecord(
                    parcel.readParcelable<Uri>(UriRecord::class.java.classLoader)!!,
                    parcel.readInt().toShort(),
                    parcel.createByteArray()!!
                )
            }

            override fun newArray(size: Int): Array<UriRecord?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Parses the whole record just to test it, so it costs as much as parse; failures other
         * than IllegalArgumentException still propagate.
         */
        fun isUri(record: NdefRecord): Boolean {
            try {
                parse(record)
            } catch (e: IllegalArgumentException) {
                return false
            }
            return true
        }

        /**
         * getTnf returns a short, so both sides are widened to int before comparing.
         */
        fun parse(record: NdefRecord): UriRecord {
            val tnf = record.getTnf()
            if (tnf.toInt() == NdefRecord.TNF_WELL_KNOWN.toInt()) return parseWellKnown(record)
            if (tnf.toInt() == NdefRecord.TNF_ABSOLUTE_URI.toInt()) return parseAbsolute(record)
            throw IllegalArgumentException("Unknown TNF $tnf")
        }

        private fun parseWellKnown(record: NdefRecord): UriRecord {
            // require throws IllegalArgumentException when the type is not RTD_URI, which lets
            // isUri report false.
            require(Arrays.equals(record.type, NdefRecord.RTD_URI))

            val payload = record.payload

            // An empty payload or a first byte with no map entry yields null, so requireNotNull
            // throws IllegalArgumentException.
            val prefix = requireNotNull(payload.firstOrNull()?.let { URI_PREFIX_MAP[it] })
            val fullUri = ByteArrayOutputStream()
            fullUri.write(prefix.toByteArray(StandardCharsets.UTF_8))
            fullUri.write(payload.copyOfRange(1, payload.size))
            val uri = Uri.parse(String(fullUri.toByteArray(), StandardCharsets.UTF_8))
            AppUtils.logDebug("parseWellKnown: $uri","Record")
            // The stored payload still starts with the identifier byte.
            return UriRecord(uri, record.tnf, payload)
        }

        private fun parseAbsolute(record: NdefRecord): UriRecord {
            val payload = record.payload
            // An absolute-URI record carries its URI in the type field, so the type is read as the
            // URI text.
            val uri = Uri.parse(String(record.type, StandardCharsets.UTF_8))
            AppUtils.logDebug("parseAbsolute: $uri","Record")
            return UriRecord(uri, record.tnf, payload)
        }
    }
}
