/*
 * Provides stateless helpers for reading and writing NFC tags and for building NDEF records. Raw
 * page access goes through an NfcA the caller has connected, since neither page function calls
 * connect or close. writeTagPage sends a four-byte page write and verifyTagPage reads pages back,
 * and both treat a single-byte reply lacking the 0x0A bits as a rejection. The record builders
 * return NdefRecord objects a caller can gather into an NdefMessage for writeNdefToTag, which
 * writes an Ndef tag or formats an NdefFormatable one. The remaining functions render tag ids and
 * byte arrays as hex, decimal or binary text.
 */
package app.nfc

import android.content.Intent
import android.nfc.NdefMessage
import android.nfc.NfcAdapter
import android.nfc.NdefRecord
import android.nfc.Tag
import android.nfc.TagLostException
import android.nfc.tech.Ndef
import android.nfc.tech.NdefFormatable
import android.nfc.tech.NfcA
import android.os.Build
import android.util.Log
import app.startup.AppUtils
import app.security.WifiSecurity
import wifi.WifiAuthType
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.charset.Charset

class NfcUtils {
    companion object {
        fun writeTagPage(nfca: NfcA, pageAddress: Int, data: ByteArray): Boolean {
            // Only data[0..3] are sent, so data needs at least four bytes; pageAddress is cut to
            // its low 8 bits, so 0x105 addresses page 0x05.
            val command = byteArrayOf(
                0xA2.toByte(),
                pageAddress.toByte(),
                data[0],
                data[1],
                data[2],
                data[3]
            )
            try {
                // "transceive" means sending data to Tag and receiving data
                // from it.
                val response = nfca.transceive(command)
                if (response == null) {
                    AppUtils.logDebug("ERROR: null response", "writeTagData")
                    return false
                } else if ((response.size == 1) && ((response[0].toInt() and 0x00A) != 0x00A)) {
                    // A NACK response is a single byte
                    AppUtils.logDebug("ERROR: NACK response: ${bytesToHex2(response)}", "writeTagData")
                    return false
                } else {
                    AppUtils.logDebug("SUCCESS: response: :${bytesToHex2(response)}", "writeTagData")
                    AppUtils.logDebug("write to page :${pageAddress} : bytesToHex(response)", "writeTagData")
                    return true
                }
            } catch (e: TagLostException) {
                AppUtils.logDebug("ERROR: Tag lost exception", "writeTagData")
            } catch (e: IOException) {
                AppUtils.logDebug("IOException: ${e}", "writeTagData")
                e.printStackTrace()
            }
            return false
        }

        fun verifyTagPage(nfca: NfcA, configPages: ByteArray? = null, page: Int = 0x83): Boolean {
            // Reads four pages from page (0x83 by default). Any reply that doesn't fail the
            // single-byte check counts as success, so the page contents themselves are never
            // compared; they are copied into configPages when one is given.
            val command = byteArrayOf(0x30, page.toByte())
            try {
                // "transceive" means sending data to Tag and receiving data
                // from it.
                val response = nfca.transceive(command)
                if (response == null) {
                    AppUtils.logDebug("ERROR: null response", "writeTagData")
                    return false
                } else if ((response.size == 1) && ((response[0].toInt() and 0x00A) != 0x00A)) {
                    // A NACK response is a single byte
                    AppUtils.logDebug("ERROR: NACK response: ${bytesToHex2(response)}", "writeTagData")
                    return false
                } else {
                    AppUtils.logDebug("SUCCESS: response: ${bytesToHex2(response)}", "writeTagData")
                    AppUtils.logDebug("read from page : ${page} : ${bytesToHex2(response)}", "writeTagData")
                    configPages?.let {
                        // minOf keeps the copy within both arrays: a 16-byte reply into an 8-byte
                        // configPages copies only the first 8 bytes.
                        System.arraycopy(response, 0, it, 0, minOf(response.size, it.size))
                    }
                    return true
                }
            } catch (e: TagLostException) {
                AppUtils.logDebug("ERROR: Tag lost exception: ${e.message}", "writeTagData")
            } catch (e: IOException) {
                AppUtils.logDebug("IOException: ${e.message}", "writeTagData")
                e.printStackTrace()
            }
            return false
        }

        fun bytesToHex2(bytes: ByteArray): String {
            val hexStringBuffer = StringBuffer()
            for (i in bytes.indices) {
                // Adding 0x100 forces three hex digits so dropping the first leaves exactly two:
                // 0x0F gives 15 + 256 = 271, "10f", then "0f". Digits are lower case, and an empty
                // array yields just "0x".
                var hexString = ((bytes[i].toInt() and 0xFF) + 0x100).toString(16)
                hexString = hexString.substring(1)
                hexStringBuffer.append(hexString)
            }
            return "0x$hexStringBuffer"
        }

        /** The tag id as upper-case hex bytes joined by ':', e.g. "04:A2:1B". */
        fun getTagIdString(id: ByteArray): String {
            return id.joinToString(":") { String.format("%02X", it.toInt() and 0xFF) }
        }

        /** The Tag the system put under EXTRA_TAG, or null. */
        fun getTagFromIntent(intent: Intent): Tag? {
            // API 33 and later use the typed getParcelableExtra overload; older versions use the
            // untyped call and a safe cast, so a non-Tag extra also gives null.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(NfcAdapter.EXTRA_TAG, Tag::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra(NfcAdapter.EXTRA_TAG) as? Tag
            }
        }

        fun bytesToDecimal(bytes: ByteArray): String {
            var sum: Long = 0
            var multiplier: Long = 1

            for (byte in bytes) {
                // Bytes are read least significant first: [0x01, 0x02] gives 1 + 2 × 256 = 513.
                sum += (byte.toLong() and 0xFF) * multiplier
                multiplier *= 0x100
            }

            return "$sum"
        }

        fun bytesToBinary(bytes: ByteArray): String {
            val byteFormat = "%8s"
            var binary = ""
            for (x in bytes.indices) {
                // convert each byte to an unsigned decimal
                val decimal: Int = bytes[x].toInt() and 0xFF
                // convert decimal to binary
                var decimalBinaryString = Integer.toBinaryString(decimal)
                // pad the binary string to fill byte bit depth
                decimalBinaryString = String.format(byteFormat, decimalBinaryString)
                decimalBinaryString = decimalBinaryString.replace(' ', '0')
                // Each byte gets a leading space, so [0x05] gives " 00000101" and an empty array
                // gives "".
                binary += " $decimalBinaryString"
            }
            return binary
        }

        fun writeNdefToTag(message: NdefMessage, tag: Tag): Boolean {
            val messageSize = message.toByteArray().size
            try {
                val ndef = Ndef.get(tag)
                if (ndef != null) {
                    ndef.connect()
                    if (!ndef.isWritable) {
                        Log.w("NfcUtils", "Tag not writable")
                        return false
                    }
                    val maxSize = ndef.maxSize
                    // The fallback keeps only records[0], assuming the payload comes first and any
                    // Android Application Record after it; the message is refused only if that
                    // single record also exceeds maxSize.
                    if (messageSize > maxSize) {
                        // our message may be too large to include Android Application Record.
                        // Try without it.
                        val messageNoAAR = NdefMessage(arrayOf(message.records[0]))
                        val messageNoAARSize = messageNoAAR.toByteArray().size
                        if (messageNoAARSize > maxSize) {
                            Log.w("NfcUtils", "Tag too small")
                            return false
                        }
                        Log.d("NfcUtils", "Writing tag without AAR")
                        ndef.writeNdefMessage(messageNoAAR)
                        return true
                    }
                    ndef.writeNdefMessage(message)
                    return true
                }

                // Reached only when the tag has no Ndef technology; formatting writes the full
                // message with no size check or AAR fallback.
                val ndefFormatable = NdefFormatable.get(tag)
                if (ndefFormatable != null) {
                    try {
                        ndefFormatable.connect()
                        ndefFormatable.format(message)
                        return true
                    } catch (e: IOException) {
                        Log.w("NfcUtils", "Tag not formatted")
                        return false
                    }
                }
                Log.d("NfcUtils", "ndefFormatable is null")
                return false
            } catch (e: Exception) {
                Log.w("NfcUtils", "Writing to tag failed", e)
                return false
            }
        }

        fun createGeoRecord(address: String): NdefRecord {
            val geoPrefix = "geo:0,0?q="
            // With the prefix byte left at 0, the whole text is stored as the URI, e.g.
            // "geo:0,0?q=Main St".
            val geoAddress = geoPrefix + address
            var textBytes = geoAddress.toByteArray(charset("UTF-8"))
            // first payload byte stays 0: no URI prefix
            var payload = ByteArray(1 + textBytes.size)
            System.arraycopy(textBytes, 0, payload, 1, textBytes.size)
            return NdefRecord(
                NdefRecord.TNF_WELL_KNOWN,
                NdefRecord.RTD_URI, ByteArray(0), payload
            )
        }

        fun createTextRecord(text: String): NdefRecord {
            var textBytes = text.toByteArray(Charsets.UTF_8)
            // The payload is one status byte, two language-code bytes, then the text: "hi" becomes
            // five bytes 02 'e' 'n' 'h' 'i'.
            var payload = ByteArray(1 + 2 + textBytes.size)
            // set status byte (see NDEF spec for actual bits)
            payload[0] = 0x02
            // set language code
            payload[1] = 'e'.code.toByte().also { payload[2] = 'n'.code.toByte() }
            System.arraycopy(textBytes, 0, payload, 3, textBytes.size)
            return NdefRecord(
                NdefRecord.TNF_WELL_KNOWN,
                NdefRecord.RTD_TEXT, ByteArray(0), payload
            )
        }

        fun createMailtoRecord(to: String, subject: String, body: String): NdefRecord {
            val mailto = "mailto:"
            val addrParam = "?subject="
            val bodyParam = "&body="
            val mailAddrUri = mailto + to + addrParam + subject + bodyParam + body
            return createUriRecord(mailAddrUri)
        }

        fun createUriRecord(url: String): NdefRecord {
            return NdefRecord.createUri(url)
        }

        fun createVCardRecord(payloadStr: String): NdefRecord {
            var textBytes = payloadStr.toByteArray(Charsets.UTF_8)
            // Uses the same three-byte status and "en" header as createTextRecord, placed ahead of
            // the vCard text under the text/vcard MIME type.
            var payload = ByteArray(1 + 2 + textBytes.size)
            payload[0] = 0x02
            payload[1] = 'e'.code.toByte().also { payload[2] = 'n'.code.toByte() }
            System.arraycopy(textBytes, 0, payload, 3, textBytes.size)
            return NdefRecord(
                NdefRecord.TNF_MIME_MEDIA,
                "text/vcard".toByteArray(Charsets.UTF_8), ByteArray(0), payload
            )
        }

        fun createWifiRecord(
            ssid: String,
            password: String, authen: String,
            encryption: String
        ): NdefRecord {
            // Set SSID
            val ssidBytes = ssid.toByteArray(Charsets.UTF_8)
            val ssidLength = ssidBytes.size.toShort()

            // Set Auth Type
            var authTypeByte = 1
            // The auth name is matched against each WifiAuthType display name in turn; any
            // unmatched name falls back to open (1).
            authTypeByte = if (authen == WifiAuthType.WPA_PERSONAL.getDisplayName()) 0x0002 else
                if (authen == WifiAuthType.WPA2_PERSONAL.getDisplayName()) 0x0020 else
                    if (authen == WifiAuthType.WPA_ENTERPRISE.getDisplayName()) 0x0008 else
                        if (authen == WifiAuthType.WPA2_ENTERPRISE.getDisplayName()) 0x0010 else
                            1 // NDEF_WIFI_AUTH_TYPE_OPEN

            val authType = authTypeByte.toShort()

            // Set Encryption Type
            val encryptionType: Short =
                if (encryption == WifiSecurity.AES.getDisplayName())
                    0x0008.toShort()
                else if (encryption == WifiSecurity.WEP.getDisplayName())
                    0x0002.toShort()
                else if (encryption == WifiSecurity.TKIP.getDisplayName())
                    0x0004.toShort()
                else if (encryption == WifiSecurity.NONE.getDisplayName())
                    0x0001.toShort()
                else
                    0x0001.toShort()

            // Set the NdefMessage payload and convert the record
            val keyBytes = password.toByteArray(Charsets.UTF_8)
            val keyLength = keyBytes.size.toShort()
            val mimeTypeBytes = "application/vnd.wfa.wsc".toByteArray(Charset.forName("US-ASCII"))
            val byteBuffer: ByteBuffer
            // For a 4-byte SSID and an 8-byte key, payloadLength is 4 + 18 + 8 = 30, the buffer
            // holds 48 bytes and the outer length written is 44.
            var payloadLength = ssidLength + 18 + keyLength
            byteBuffer = ByteBuffer.allocate(payloadLength + 18)
            // Set the data element length before the creating it.
            payloadLength += 14
            // ByteBuffer writes shorts big-endian, and each field is a two-byte type, a two-byte
            // length and its value, all nested under this outer element.
            byteBuffer.putShort(0x100E.toShort())
            byteBuffer.putShort(payloadLength.toShort())

            // Set Network SSID
            byteBuffer.putShort(0x1045.toShort())
            byteBuffer.putShort(ssidLength)
            byteBuffer.put(ssid.toByteArray(Charsets.UTF_8))

            // Add the AUTH type. 0x0001 Open, 0x0002 WPA-Personal,
            // 0x0020 WPA2-Personal, 0x0008 WPA-Enterprise, 0x0010 WPA2-Enterprise
            byteBuffer.putShort(0x1003.toShort())
            byteBuffer.putShort(2)
            byteBuffer.putShort(authType)

            // Add the Encryption type.
            byteBuffer.putShort(0x100F.toShort())
            byteBuffer.putShort(2)
            byteBuffer.putShort(encryptionType)

            // Add the Authentication key.
            byteBuffer.putShort(0x1027.toShort())
            byteBuffer.putShort(keyLength)
            byteBuffer.put(password.toByteArray(Charsets.UTF_8))
            // array() returns the whole allocated buffer, so any bytes never written stay zero at
            // the end of the payload.
            val payload = byteBuffer.array()
            return NdefRecord(NdefRecord.TNF_MIME_MEDIA, mimeTypeBytes, ByteArray(0), payload)
        }
    }
}
