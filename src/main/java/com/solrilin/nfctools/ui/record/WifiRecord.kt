/*
 * Parses Wi-Fi Simple Configuration NDEF records (MIME type application/vnd.wfa.wsc) into a
 * parcelable WifiRecord and renders them as text or as a WIFI: QR string. parse checks the
 * record's TNF and type. getWifiConfig then walks the payload's big-endian type-length-value
 * attributes until it reaches type 0x100E, and parseCredential scans that attribute's body for
 * SSID, network key, authentication and encryption. The decoded strings come back in a WifiRecord2
 * and go, with the raw payload, into the private constructor, which only parse and the Parcel
 * CREATOR call. isWifi wraps parse and turns its IllegalArgumentException into false.
 */
package com.solrilin.nfctools.ui.record

import android.nfc.NdefRecord
import androidx.annotation.Keep
import wifi.WifiAuthType
import java.io.UnsupportedEncodingException
import java.nio.ByteBuffer
import java.util.BitSet
import android.os.Parcel
import android.os.Parcelable
import app.security.WifiSecurity
import app.nfc.write.WifiRecord2

/**
 * All five fields are set once in the constructor; authen and encryption hold display names from
 * WifiAuthType and WifiSecurity, or an empty string when the credential had no recognised value.
 */
@Keep
class WifiRecord private constructor(
    val ssid: String,
    val password: String,
    val authen: String,
    val encryption: String,
    val payload: ByteArray,
) :
    ParsedNdefRecord {
    override fun format(): String {
        return "Media (0x02)\nDefined by RFC 2046"
    }

    fun genQRCode(): String {
        // WEP encryption gives T:WEP, open authentication gives T:nopass, and every other
        // authentication value, enterprise included, gives T:WPA.
        val security = if (encryption == WifiSecurity.WEP.displayName) {
            "WEP"
        } else if (authen == WifiAuthType.OPEN.getDisplayName()) {
            "nopass"
        } else {
            "WPA"
        }
        // Example: ssid "Home", password "abc", WPA personal gives "WIFI:S:Home;T:WPA;P:abc;;".
        // Special characters in values are escaped with a backslash.
        val builder = StringBuilder("WIFI:S:")
            .append(escapeQr(ssid))
            .append(";T:")
            .append(security)
            .append(";P:")
            .append(escapeQr(password))
            .append(";;")
        return builder.toString()
    }

    /**
     * Puts a backslash before each backslash, semicolon, comma, colon or double quote, so an ssid
     * My;Net becomes My\;Net and cannot be mistaken for a field separator in genQRCode.
     */
    private fun escapeQr(value: String): String = buildString {
        for (c in value) {
            if (c == '\\' || c == ';' || c == ',' || c == ':' || c == '"') append('\\')
            append(c)
        }
    }

    override fun payload(): ByteArray = payload

    override fun type(): String = "application/vnd.wfa.wsc"

    override fun value(): String = " · Network: $ssid\n" +
        " · Pass: $password\n" +
        " · Authentication: $authen\n" +
        " · Encryption: $encryption"

    override fun displayValue(): String = value()

    override fun describeContents(): Int = 0

    // CREATOR reads the fields back in this order.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ssid)
        parcel.writeString(password)
        parcel.writeString(authen)
        parcel.writeString(encryption)
        parcel.writeByteArray(payload)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WifiRecord> {
            // Reads the four strings and the byte array in writeToParcel's order; a null string or
            // array makes the !! throw NullPointerException.
            override fun createFromParcel(parcel: Parcel): WifiRecord = WifiRecord(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.createByteArray()!!
            )

            override fun newArray(size: Int): Array<WifiRecord?> = arrayOfNulls(size)
        }

        /**
         * True when parse returns a record, false when it throws IllegalArgumentException for a
         * wrong TNF, a wrong type or an unusable payload; other exception types propagate to the
         * caller.
         */
        fun isWifi(record: NdefRecord): Boolean {
            return try {
                parse(record) != null
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                false
            }

        }

        /**
         * Any rejection surfaces as IllegalArgumentException: from require, from a null
         * getWifiConfig result or from a converted UnsupportedEncodingException. A call that
         * returns therefore never returns null.
         */
        fun parse(record: NdefRecord): WifiRecord {
            require(record.tnf == NdefRecord.TNF_MIME_MEDIA)

            require(String(record.type, Charsets.UTF_8).contentEquals("application/vnd.wfa.wsc"))
            try {
                val wifiConfig = getWifiConfig(record)
                wifiConfig?.let {
                    return WifiRecord(
                        it.ssid,
                        it.password,
                        it.authentication,
                        it.encryption,
                        record.payload
                    )
                }
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
                throw IllegalArgumentException()
            }
            throw IllegalArgumentException()
        }

        /**
         * Each top-level attribute is a 2-byte type, a 2-byte length and the value; returns the
         * parsed credential of the first type 0x100E attribute, or null if the type differs, no
         * such attribute exists or a length overruns the payload.
         */
        fun getWifiConfig(record: NdefRecord): WifiRecord2? {
            var wifiConfig: WifiRecord2? = null
            val type: String
            val payload: ByteArray
            type = String(record.type, Charsets.UTF_8)
            if (type == "application/vnd.wfa.wsc") {
                payload = record.payload
                val buffer = ByteBuffer.wrap(payload)
                while (buffer.remaining() >= 4) {
                    val attributeType = buffer.short
                    val attributeLength = buffer.short
                    // The length is unsigned: a stored 0xFFFF reads as the short -1 and becomes
                    // 65535 here.
                    val length = attributeLength.toInt() and 0xFFFF
                    if (length > buffer.remaining()) {
                        // Attribute extends past the end of the payload
                        break
                    }
                    if (attributeType == 0x100E.toShort()) {
                        // The buffer sits at the start of the credential body when parseCredential
                        // starts reading, and the loop stops at the first credential, ignoring any
                        // later one.
                        wifiConfig = parseCredential(buffer, attributeLength)
                        break
                    }
                    // Move the buffer position to the next attribute
                    buffer.position(buffer.position() + length)
                }
            }
            return wifiConfig
        }

        /**
         * Reads the nested attributes of a credential body that is credentialLength unsigned bytes
         * long, starting at the buffer's position. A missing attribute leaves its field empty and
         * a repeated one overwrites the earlier value. Returns null for a truncated header, a
         * length past the body end, a network key over 64 bytes, or an authentication or
         * encryption value that is not exactly 2 bytes.
         */
        private fun parseCredential(payload: ByteBuffer, credentialLength: Short): WifiRecord2? {
            var ssid = ""
            var password = ""
            var authentication = ""
            var encryption = ""
            val startPosition = payload.position()
            // Example: position 10 and credentialLength 0x0030 give endPosition 58, and every
            // nested attribute must end at or before 58.
            val endPosition = startPosition + (credentialLength.toInt() and 0xFFFF)

            while (payload.position() < endPosition) {
                if (payload.position() + 4 > endPosition) {
                    // Truncated attribute header
                    return null
                }
                val attributeType = payload.short
                val attributeLength = payload.short.toInt() and 0xFFFF

                if (payload.position() + attributeLength > endPosition) {
                    // Invalid attribute length
                    return null
                }

                when (attributeType) {
                    0x1045.toShort() -> {
                        // SSID attribute
                        val ssidBytes = ByteArray(attributeLength)
                        payload.get(ssidBytes)
                        ssid = String(ssidBytes, Charsets.UTF_8)

                    }

                    0x1027.toShort() -> {
                        // Network Key attribute
                        if (attributeLength > 64) {
                            // Invalid password length
                            return null
                        }
                        val passwordBytes = ByteArray(attributeLength)
                        payload.get(passwordBytes)
                        password = String(passwordBytes, Charsets.UTF_8)
                    }

                    0x1003.toShort() -> {
                        // Authentication Type attribute
                        if (attributeLength != 2) {
                            // Invalid Authentication Type length
                            return null
                        }
                        val authType = payload.short
                        // Any value not listed, such as 0x0022, falls to Open.
                        authentication = when (authType) {
                            0x0002.toShort() -> WifiAuthType.WPA_PERSONAL.getDisplayName() // WPA-PSK
                            0x0020.toShort() -> WifiAuthType.WPA_PERSONAL.getDisplayName() // WPA2-PSK
                            0x0008.toShort() -> WifiAuthType.WPA_ENTERPRISE.getDisplayName()
                            0x0010.toShort() -> WifiAuthType.WPA_ENTERPRISE.getDisplayName()
                            0x0001.toShort() -> WifiAuthType.OPEN.getDisplayName()
                            else -> WifiAuthType.OPEN.getDisplayName()
                        }
                    }

                    0x100F.toShort() -> {
                        // Encryption Type attribute
                        if (attributeLength != 2) {
                            // Invalid Encryption Type length
                            return null
                        }
                        // An unlisted value leaves encryption as it was, either the empty default
                        // or an earlier attribute's value, while 0x000C sets it to an empty
                        // string.
                        when (payload.short) {
                            // No encryption (Open)
                            0x0001.toShort() -> encryption = WifiSecurity.NONE.displayName

                            // WEP encryption
                            0x0002.toShort() -> encryption = WifiSecurity.WEP.displayName

                            // TKIP encryption
                            0x0004.toShort() -> encryption = WifiSecurity.TKIP.displayName

                            // AES-CCMP encryption
                            0x0008.toShort() -> encryption = WifiSecurity.AES.displayName

                            // TKIP and AES-CCMP encryption
                            0x000C.toShort() -> encryption = ""

                            else -> {}
                        }
                    }

                    else -> {
                        // Unknown nested attributes are skipped by their length, which the check
                        // above already bounded to endPosition.
                        payload.position(payload.position() + attributeLength)
                    }
                }
            }
            return WifiRecord2(
                ssid,
                password,
                -1L,
                authentication,
                encryption
            )
        }


        /**
         * Sets one BitSet index for the given authentication type: 1 for 0x0002 or 0x0020, 2 for
         * 0x0008 or 0x0010, 0 for 0x0001; other values leave the set unchanged.
         */
        private fun populateAllowedKeyManagement(allowedKeyManagement: BitSet, authType: Short) {
            when (authType) {
                0x0002.toShort() -> {
                    allowedKeyManagement.set(1)
                }

                0x0020.toShort() -> {
                    allowedKeyManagement.set(1)
                }

                0x0008.toShort() -> {
                    allowedKeyManagement.set(2)
                }

                0x0010.toShort() -> {
                    allowedKeyManagement.set(2)
                }

                0x0001.toShort() -> {
                    allowedKeyManagement.set(0)
                }

                else -> {}
            }
        }
    }
}
