/*
 * Recognizes MIME records of type text/vcard and turns them into a VCard plus the raw payload,
 * which the ParsedNdefRecord methods render as text. parse checks the record, skips the status
 * byte and language code, decodes the rest, then populateMap splits it into key/value pairs and
 * executeParsing copies known keys onto the VCard. isContact is parse with failures turned into
 * false, and CREATOR must read the VCard and then the payload, the order writeToParcel writes
 * them.
 */
package com.solrilin.nfctools.ui.record

import android.nfc.NdefRecord
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.solrilin.nfctools.ui.record.VCardCostant.Companion.KEY_ADDRESS
import com.solrilin.nfctools.ui.record.VCardCostant.Companion.KEY_COMPANY
import com.solrilin.nfctools.ui.record.VCardCostant.Companion.KEY_EMAIL
import com.solrilin.nfctools.ui.record.VCardCostant.Companion.KEY_FORMATTEDNAME
import com.solrilin.nfctools.ui.record.VCardCostant.Companion.KEY_NAME
import com.solrilin.nfctools.ui.record.VCardCostant.Companion.KEY_NOTE
import com.solrilin.nfctools.ui.record.VCardCostant.Companion.KEY_PHONE
import com.solrilin.nfctools.ui.record.VCardCostant.Companion.KEY_SEPARATOR
import com.solrilin.nfctools.ui.record.VCardCostant.Companion.KEY_SPLIT
import com.solrilin.nfctools.ui.record.VCardCostant.Companion.KEY_TITLE
import com.solrilin.nfctools.ui.record.VCardCostant.Companion.KEY_WEB
import java.io.UnsupportedEncodingException
import java.nio.charset.StandardCharsets
import java.util.StringTokenizer

@Keep
class ContactRecord private constructor(val vCard: VCard, val payload: ByteArray) : ParsedNdefRecord {

    /**
     * These getters read the VCard on every access; phone and email join all stored values with a
     * comma and space, so no values give an empty string.
     */
    val name get() = vCard.displayName()
    val address get() = vCard.address
    val phone get() = vCard.telephones.joinToString(", ")
    val email get() = vCard.emails.joinToString(", ")

    val company get() = vCard.company

    override fun type(): String = "text/vcard"

    override fun displayValue(): String {
        return value()
    }

    /**
     * Fields that are empty still print with their label, so the summary always has five lines.
     */
    override fun value(): String {
        return " · Name: $name\n" +
                " · Company: $company\n" +
                " · Address: $address\n" +
                " · Phone: $phone\n" +
                " · Email: $email"
    }

    override fun format(): String {
        return "Media (0x02)\n" +
                "Defined by RFC 2046"
    }

    override fun payload(): ByteArray {
        return payload
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR reads in this same order, so changing one side alone breaks unparceling.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        vCard.writeToParcel(parcel, flags)
        parcel.writeByteArray(payload)
    }

    companion object {
        fun parse(record: NdefRecord): ContactRecord {
            // Both checks throw IllegalArgumentException, which isContact reports as false; the
            // type must match the bytes of "text/vcard" exactly, so other letter case is rejected.
            require(record.tnf == NdefRecord.TNF_MIME_MEDIA)
            require(record.type.contentEquals("text/vcard".toByteArray()))
            try {
                val payload = record.payload

                /*
         * payload[0] holds the status byte: bit 7 selects the text
         * encoding (0 = UTF-8, 1 = UTF-16) and bits 5 to 0 give the
         * length of the language code.
         */
                val textEncoding =
                    if ((payload[0].toInt() and 0x80) == 0) StandardCharsets.UTF_8 else StandardCharsets.UTF_16
                // Example: a status byte of 0x02 means UTF-8 and a two-byte language code, so
                // decoding starts at index 3 and a 10-byte payload yields 7 bytes of vCard text.
                val languageCodeLength = payload[0].toInt() and 0x3f
                // Get the vCard content.
                val vCardContent = String(
                    payload, languageCodeLength + 1,
                    payload.size - languageCodeLength - 1, textEncoding
                )
                val vCard = VCard()
                // With an empty delimiter set the tokenizer returns the whole text as one token,
                // or none if the text is empty, so executeParsing runs at most once.
                val tokenizerVCard = StringTokenizer(vCardContent, "")
                while (tokenizerVCard.hasMoreTokens()) {
                    val tokenParsing = tokenizerVCard.nextToken()
                    executeParsing(vCard, tokenParsing)
                }
                return ContactRecord(vCard, payload)
            } catch (e: UnsupportedEncodingException) {
                throw IllegalArgumentException(e)
            } catch (e: IndexOutOfBoundsException) {
                // An empty payload, or one shorter than its language code, is not a contact.
                throw IllegalArgumentException(e)
            }
        }

        fun isContact(record: NdefRecord): Boolean {
            return try {
                parse(record)
                true
            } catch (e: IllegalArgumentException) {
                false
            }
        }

        private fun executeParsing(vCard: VCard, tokenizerVCard: String) {
            // Only keys present in the map touch the VCard; email and phone go through add methods
            // rather than assignment.
            val vCardProperty: Map<String, String> = populateMap(tokenizerVCard)
            if (vCardProperty.containsKey(KEY_NAME)) vCard.name = (
                vCardProperty[KEY_NAME] ?: ""
            )
            if (vCardProperty.containsKey(KEY_FORMATTEDNAME)) vCard.formattedName = (
                vCardProperty[KEY_FORMATTEDNAME] ?: ""
            )
            if (vCardProperty.containsKey(KEY_TITLE)) vCard.title = (
                vCardProperty[KEY_TITLE] ?: ""
            )
            if (vCardProperty.containsKey(KEY_COMPANY)) vCard.company = (
                vCardProperty[KEY_COMPANY] ?: ""
            )
            if (vCardProperty.containsKey(KEY_ADDRESS)) vCard.address =
                vCardProperty[KEY_ADDRESS] ?: ""
            if (vCardProperty.containsKey(KEY_EMAIL)) vCard.addEmail(
                vCardProperty[KEY_EMAIL] ?: ""
            )
            if (vCardProperty.containsKey(KEY_WEB)) vCard.url = vCardProperty[KEY_WEB] ?: ""
            if (vCardProperty.containsKey(KEY_PHONE)) vCard.addTelephone(
                vCardProperty[KEY_PHONE] ?: ""
            )
            if (vCardProperty.containsKey(KEY_NOTE)) vCard.note = vCardProperty[KEY_NOTE] ?: ""
        }

        fun populateMap(vCardContent: String): Map<String, String> {
            val vCardMap: MutableMap<String, String> = HashMap()
            // Rows come from splitting on the KEY_SEPARATOR pattern, and each row is split on the
            // KEY_SPLIT pattern into a key and its value pieces; trailing empty pieces are dropped
            // both times.
            val vcardRows = vCardContent.split(KEY_SEPARATOR.toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            for (vcardRow in vcardRows) {
                val vcardField: List<String> =
                    vcardRow.split(KEY_SPLIT.toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray().toList()

                // A key with exactly one value is stored as is, except an address, which loses its
                // semicolons and has escaped commas unescaped; a later row with the same key
                // replaces an earlier one, so only the last email or phone reaches the VCard.
                if (vcardField.size == 2) {
                    if (vcardField[0] == KEY_ADDRESS) vCardMap[vcardField[0]] =
                        vcardField[1].replace(";", "").replace("\\,", ",") else vCardMap[vcardField[0]] =
                        vcardField[1]
                }
                // Extra pieces are kept only for the web key, where the first two are rejoined
                // with ":" and any further ones dropped; other keys with extra pieces are ignored.
                if (vcardField.size > 2) {
                    if (vcardField[0] == KEY_WEB) vCardMap[vcardField[0]] =
                        vcardField[1] + ":" + vcardField[2]
                }
            }
            return vCardMap
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ContactRecord> {
            override fun createFromParcel(parcel: Parcel): ContactRecord {
                // The non-null assertion throws if no byte array was written.
                return ContactRecord(
                    VCard.CREATOR.createFromParcel(parcel),
                    parcel.createByteArray()!!
                )
            }

            override fun newArray(size: Int): Array<ContactRecord?> {
                return arrayOfNulls(size)
            }
        }
    }
}
