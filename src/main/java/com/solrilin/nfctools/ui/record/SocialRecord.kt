/*
 * Turns an NDEF URI record into a parcelable SocialRecord and classifies its URI by fixed
 * social-network prefixes. The record can be a well-known record of type "U" or an absolute-URI
 * record. parse chooses the path by TNF: the well-known path expands the leading prefix code byte
 * through URI_PREFIX_MAP before Uri.parse, while the absolute path reads the URI from the type
 * field. socialName maps nine prefixes to display names, and isSocial tests the same nine prefixes
 * after parsing. So for any record that parses, isSocial is true exactly when socialName is
 * non-empty. userName then strips the profile prefix that SocialRecord2 gives for that name.
 */
package com.solrilin.nfctools.ui.record

import android.net.Uri
import android.nfc.NdefRecord
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.io.ByteArrayOutputStream
import java.nio.charset.StandardCharsets

@Keep
class SocialRecord private constructor(
    val uri: Uri,
    val tnf: Short,
    val payload: ByteArray
) : ParsedNdefRecord {

    override fun format(): String {
        // Only TNF_ABSOLUTE_URI gets the absolute label; parse produces no other TNF than
        // well-known, so every other record shows the well-known text.
        return if (tnf == NdefRecord.TNF_ABSOLUTE_URI) "NFC Absolute Uri (0x03)\nDefined by RFC 2141, RFC 3986" else "NFC Well know (0x01)\nDefined by RFC 2141, RFC 3986"
    }

    override fun type(): String {
        return "U"
    }

    /**
     * Returns the raw record payload; for a well-known record this still begins with the prefix
     * code byte, not the expanded URI text.
     */
    override fun payload(): ByteArray {
        return payload
    }

    override fun displayValue(): String {
        return value()
    }

    override fun value(): String {
        return uri.toString()
    }

    /**
     * Returns what follows socialName()'s profile prefix (the one SocialRecord2 builds) in the URI.
     * If socialName() is empty, the whole URI string is returned.
     */
    fun userName(): String {
        val original = uri.toString()
        val old = app.nfc.write.SocialRecord2(socialName(), "", 0).socialUrl
        // If the prefix does not occur in the URI, substringAfter returns the whole original
        // string unchanged.
        return original.substringAfter(old)
    }

    fun socialName(): String {
        val text = uri.toString()

        return when {
            text.startsWith("https://www.facebook.com/") -> "Facebook"
            text.startsWith("https://www.tiktok.com/") -> "Tiktok"
            text.startsWith("https://www.linkedin.com/") -> "LinkedIn"
            text.startsWith("https://www.telegram.com/") -> "Telegram"
            text.startsWith("https://www.twitter.com/") -> "X"
            text.startsWith("https://www.whatsapp.com/") -> "WhatsApp"
            text.startsWith("https://www.instagram.com/") -> "Instagram"
            text.startsWith("https://www.snapchat.com/add/") -> "Snapchat"
            text.startsWith("https://line.me/R/ti/p/") -> "LINE"
            else -> ""
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Fields are written as uri, tnf, payload; createFromParcel reads them back in this same
        // order, so the two must change together.
        dest.writeParcelable(uri, flags)
        // The TNF is stored as an Int and narrowed back with toShort() when read.
        dest.writeInt(tnf.toInt())
        dest.writeByteArray(payload)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SocialRecord> =
            object : Parcelable.Creator<SocialRecord> {
                override fun createFromParcel(`in`: Parcel): SocialRecord {
                    return SocialRecord(
                        `in`.readParcelable<Uri>(SocialRecord::class.java.classLoader)!!,
                        `in`.readInt().toShort(),
                        `in`.createByteArray()!!
                    )
                }

                override fun newArray(size: Int): Array<SocialRecord?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * Any IllegalArgumentException from parse turns into false rather than propagating. That
         * covers an unknown TNF, a wrong type, an empty payload or an unknown prefix code.
         */
        fun isSocial(record: NdefRecord): Boolean {
            return try {
                val record = parse(record)
                val text = record.uri.toString()

                text.startsWith("https://www.tiktok.com/") ||
                    text.startsWith("https://www.facebook.com/") ||
                    text.startsWith("https://www.linkedin.com/") ||
                    text.startsWith("https://www.telegram.com/") ||
                    text.startsWith("https://www.twitter.com/") ||
                    text.startsWith("https://www.whatsapp.com/") ||
                    text.startsWith("https://www.instagram.com/") ||
                    text.startsWith("https://line.me/R/ti/p/") ||
                    text.startsWith("https://www.snapchat.com/add/")
            } catch (e: IllegalArgumentException) {
                false
            }
        }

        fun parse(record: NdefRecord): SocialRecord {
            // Only well-known and absolute-URI TNFs are accepted; any other TNF throws
            // IllegalArgumentException.
            return when (record.tnf) {
                NdefRecord.TNF_WELL_KNOWN -> parseWellKnown(record)
                NdefRecord.TNF_ABSOLUTE_URI -> parseAbsolute(record)
                else -> throw IllegalArgumentException("Unknown TNF ${record.tnf}")
            }
        }

        /**
         * An absolute-URI record carries the complete URI in its type field.
         */
        private fun parseAbsolute(record: NdefRecord): SocialRecord {
            val payload = record.payload
            // The type bytes are decoded as UTF-8; the payload is kept as-is but plays no part in
            // building the URI.
            val uri = Uri.parse(String(record.type, StandardCharsets.UTF_8))
            return SocialRecord(uri, record.tnf, payload)
        }

        private fun parseWellKnown(record: NdefRecord): SocialRecord {
            // Throws IllegalArgumentException unless the type is the URI RTD, so a well-known text
            // record is rejected here.
            require(record.type.contentEquals(NdefRecord.RTD_URI))

            val payload = record.payload
            /*
             * payload[0] contains the URI Identifier Code, per the
             * NFC Forum "URI Record Type Definition" section 3.2.2.
             *
             * payload[1]...payload[payload.length - 1] contains the rest of
             * the URI.
             */
            val prefix = requireNotNull(payload.firstOrNull()?.let { URI_PREFIX_MAP[it] })
            val fullUri = ByteArrayOutputStream().apply {
                write(prefix.toByteArray())
                // For a one-byte payload, copyOfRange(1, 1) is empty, so the URI is just the
                // expanded prefix.
                write(payload.copyOfRange(1, payload.size))
            }.toByteArray()

            val uri = Uri.parse(String(fullUri, StandardCharsets.UTF_8))
            // The stored payload is the raw record bytes including the code byte, not fullUri.
            return SocialRecord(uri, record.tnf, payload)
        }

        /**
         * Holds 36 codes, 0x00 through 0x23; any other code byte fails the lookup in
         * parseWellKnown, and code 0x00 adds nothing to the payload text.
         */
        private val URI_PREFIX_MAP: Map<Byte, String> = mapOf(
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
            0x0A.toByte() to "sftp://",
            0x0B.toByte() to "smb://",
            0x0C.toByte() to "nfs://",
            0x0D.toByte() to "ftp://",
            0x0E.toByte() to "dav://",
            0x0F.toByte() to "news:",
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
    }
}
