/*
 * Recognizes well-known URI records whose decoded text contains geo:0,0?q and keeps that text as
 * the address alongside the raw payload. parse decodes with the same status-byte layout
 * ContactRecord uses, falls back to decoding every byte as UTF-8, and throws
 * IllegalArgumentException when the marker is missing, which isLocation turns into false.
 */
package com.solrilin.nfctools.ui.record

import android.net.Uri
import android.nfc.NdefRecord
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.nio.charset.StandardCharsets

@Keep
class LocationRecord private constructor(val address: String, val payload: ByteArray) : ParsedNdefRecord {

    override fun type(): String = "U"

    override fun displayValue(): String {
        // Strips the query prefix for display, so "geo:0,0?q=Paris" shows as "Paris".
        return address.replace("geo:0,0?q=", "")
    }

    override fun value(): String {
        return address
    }

    override fun format(): String {
        return "NFC Well know (0x01)\n" +
                "Defined by RFC 2141, RFC 3986"
    }

    override fun payload(): ByteArray = payload

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeByteArray(payload)
    }

    fun getQRCode(): String {
        // The full address string, prefix included, is appended as it stands as the q parameter.
        return "http://maps.google.co.in/maps?q=$address"
    }

    companion object {

        fun isLocation(record: NdefRecord): Boolean {
            return try {
                parse(record)
                true
            } catch (e: IllegalArgumentException) {
                false
            }
        }

        fun parse(record: NdefRecord): LocationRecord {
            require(record.tnf == NdefRecord.TNF_WELL_KNOWN)
            require(record.type.contentEquals(NdefRecord.RTD_URI))
            val payload = record.payload
            require(payload.isNotEmpty())
            val textEncoding =
                if ((payload[0].toInt() and 0x80) == 0) StandardCharsets.UTF_8 else StandardCharsets.UTF_16
            // Example: a first byte of 0x00 means UTF-8 with no language code, so the text starts
            // at index 1.
            val languageCodeLength = payload[0].toInt() and 0x3f
            // If the first byte claims a language code longer than the payload, decoding this
            // range throws and the whole payload, first byte included, is decoded as UTF-8
            // instead.
            val content = try {
                // Get the Text
                String(
                    payload,
                    languageCodeLength + 1,
                    payload.size - languageCodeLength - 1,
                    textEncoding
                )
            } catch (e: Exception) {
                String(payload, StandardCharsets.UTF_8)
            }
            val geo = Uri.parse(content)

            // The marker may appear anywhere in the text, not only at its start.
            if (geo.toString().contains("geo:0,0?q")) {
                val payloadStr = geo.toString()
                return LocationRecord(payloadStr, payload)
            }
            throw IllegalArgumentException(Exception("Not found"))

        }


        @JvmField
        val CREATOR = object : Parcelable.Creator<LocationRecord> {
            override fun createFromParcel(parcel: Parcel): LocationRecord {
                return LocationRecord(
                    parcel.readString()!!,
                    parcel.createByteArray()!!
                )
            }

            override fun newArray(size: Int): Array<LocationRecord?> {
                return arrayOfNulls(size)
            }
        }

    }

}
