/*
 * Recognizes well-known URI records whose expanded URI starts with mailto: and splits that URI
 * into address, subject and body, keeping the raw payload too. parse expands the leading code byte
 * into a prefix, checks the result and hands it to parseMailto; isEmail is parse with failures
 * turned into false, and CREATOR rebuilds an instance in the order writeToParcel writes it.
 */
package com.solrilin.nfctools.ui.record

import android.nfc.NdefRecord
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import androidx.annotation.Keep
import java.io.ByteArrayOutputStream
import java.io.UnsupportedEncodingException
import java.nio.charset.StandardCharsets

@Keep
class EmailRecord private constructor(
    val email: String,
    val subject: String,
    val body: String,
    val payload: ByteArray
) : ParsedNdefRecord {

    override fun type(): String = "U"

    override fun displayValue(): String {
        return value()
    }

    override fun value(): String {
        return " · Mailto: $email\n " +
                "· Subject: $subject\n " +
                "· Message: $body\n"
    }

    override fun format(): String {
        return "NFC Well know (0x01)\n" +
                "Defined by RFC 2141, RFC 3986"
    }

    override fun payload(): ByteArray {
        return payload
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(subject)
        parcel.writeString(body)
        parcel.writeByteArray(payload)
    }

    fun getQRCode(): String {
        return "mailto:$email?subject=$subject&body=$body"
    }

    companion object {
        /**
         * Only code 0x06 is expanded; any other code adds no prefix, so the remaining bytes must
         * themselves begin with mailto: for parse to accept them.
         */
        private val URI_PREFIX_MAP = hashMapOf<Byte, String>(0x06.toByte() to "mailto:")

        fun isEmail(record: NdefRecord): Boolean {
            return try {
                parse(record)
                true
            } catch (e: IllegalArgumentException) {
                false
            }
        }

        fun parse(record: NdefRecord): EmailRecord {
            require(record.tnf == NdefRecord.TNF_WELL_KNOWN)
            require(record.type.contentEquals(NdefRecord.RTD_URI))
            try {
                val payload = record.payload
                require(payload.isNotEmpty())
                /*
             * The first byte of the payload is the URI identifier code,
             * which maps to a URI prefix.
             */
                val prefix = URI_PREFIX_MAP[payload[0]] ?: ""
                val payloadStream = ByteArrayOutputStream()
                payloadStream.write(prefix.toByteArray(StandardCharsets.UTF_8))
                payloadStream.write(payload.copyOfRange(1, payload.size))
                val fullUri = String(payloadStream.toByteArray(), StandardCharsets.UTF_8)
                Log.e("EmailRecord", "parse: $fullUri")
                if (!fullUri.startsWith("mailto:")) throw IllegalArgumentException()
                val map = parseMailto(fullUri)
                return EmailRecord(
                    map["email"] ?: "",
                    map["subject"] ?: "",
                    map["body"] ?: "",
                    payload
                )
            } catch (e: UnsupportedEncodingException) {
                throw IllegalArgumentException(e)
            }
        }

        fun parseMailto(uri: String): MutableMap<String, String> {
            val map = mutableMapOf<String, String>()
            val split = uri.removePrefix("mailto:").split("?", limit = 2) + listOf("")
            val email = split[0]
            val query = split[1]
            map["email"] = email
            query.split("&").forEach {
                val param = it.split("=", limit = 2)
                // Parameters without "=" are skipped, names are case-sensitive and a repeated name
                // keeps its last value; only %20 is decoded, to a space.
                if (param.size == 2) map[param[0]] = param[1].replace("%20", " ")
            }
            return map
        }


        @JvmField
        val CREATOR = object : Parcelable.Creator<EmailRecord> {
            override fun createFromParcel(parcel: Parcel): EmailRecord {
                // Reads the three strings and then the payload, matching writeToParcel.
                return EmailRecord(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.createByteArray()!!
                )
            }

            override fun newArray(size: Int): Array<EmailRecord?> {
                return arrayOfNulls(size)
            }
        }

    }
}
