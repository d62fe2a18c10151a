/*
 * Parses a well-known text record into a parcelable TextRecord whose value is the decoded text,
 * without the status byte and language code. parse checks the TNF and type, then reads the status
 * byte for the encoding and the language-code length. If that slice cannot be decoded, it falls
 * back to decoding the whole payload as UTF-8. isText is parse with its IllegalArgumentException
 * failures mapped to false.
 */
package com.solrilin.nfctools.ui.record

import android.nfc.NdefRecord
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.io.UnsupportedEncodingException
import java.nio.charset.StandardCharsets

@Keep
class TextRecord private constructor(
    val text: String,
    val payload: ByteArray
) : ParsedNdefRecord {

    override fun value(): String {
        return text
    }

    override fun displayValue(): String {
        return value()
    }

    override fun type(): String {
        return "T"
    }

    override fun payload(): ByteArray {
        return payload
    }

    override fun format(): String {
        return "NFC Well know (0x01)\nDefined by RFC 2141, RFC 3986"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Written as text then payload; createFromParcel reads them back in that same order.
        dest.writeString(text)
        dest.writeByteArray(payload)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TextRecord> {

            override fun createFromParcel(parcel: Parcel): TextRecord {
                return TextRecord(parcel.readString()!!, parcel.createByteArray()!!)
            }

            override fun newArray(size: Int): Array<TextRecord?> {
                return arrayOfNulls(size)
            }
        }

        fun isText(record: NdefRecord): Boolean {
            return try {
                // The parsed record is discarded; only whether parse throws
                // IllegalArgumentException decides the result.
                parse(record)
                true
            } catch (e: IllegalArgumentException) {
                false
            }
        }

        fun parse(record: NdefRecord): TextRecord {
            require(record.tnf == NdefRecord.TNF_WELL_KNOWN)
            require(record.type.contentEquals(NdefRecord.RTD_TEXT))

            try {
                val payload = record.payload
                // An empty payload has no status byte, so it is not a text record.
                require(payload.isNotEmpty())
                val textEncoding =
                    if (payload[0].toInt() and 0x80 == 0) StandardCharsets.UTF_8 else StandardCharsets.UTF_16

                // Length of the IANA language code.
                val languageCodeLength = payload[0].toInt() and 0x3f

                return try {
                    val text = String(
                        payload,
                        languageCodeLength + 1,
                        payload.size - languageCodeLength - 1,
                        textEncoding
                    )
                    TextRecord(
                        text,
                        payload
                    )
                } catch (e: Exception) {
                    // Reached when slicing fails, for example when the language length exceeds the
                    // payload. The whole payload, status byte included, is then decoded as UTF-8.
                    TextRecord(
                        String(payload, Charsets.UTF_8),
                        payload
                    )
                }
            } catch (e: UnsupportedEncodingException) {
                throw IllegalArgumentException(e)
            }
        }
    }
}
