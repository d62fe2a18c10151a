/*
 * Identifies NTAG213, NTAG215 and NTAG216 tags over an NfcA connection by reading page 0 and then
 * comparing the reply to a one-byte command against three fixed signatures. The outcome is kept in
 * companion fields shared by every caller. detectTagType resets them when it starts, so they
 * describe only the latest call, and overlapping calls would overwrite each other.
 */
package app.nfc

import android.nfc.tech.NfcA

import java.io.IOException
import java.util.Arrays

class NtagDetector {

    companion object {

        var tagName = ""
        var pageCount: Int = 0
        var memoryBytes: Int = 0
        var tagData: ByteArray = byteArrayOf()
        private val ntag213Signature =
            byteArrayOf(0x00, 0x04, 0x04, 0x02, 0x01, 0x00, 0x0F, 0x03)
        private val ntag215Signature =
            byteArrayOf(0x00, 0x04, 0x04, 0x02, 0x01, 0x00, 0x11, 0x03)
        private val ntag216Signature =
            byteArrayOf(0x00, 0x04, 0x04, 0x02, 0x01, 0x00, 0x13, 0x03)

        /**
         * Returns "213", "215", "216" or "0"; the caller must connect nfcA first, since transceive
         * needs an open connection.
         */
        fun detectTagType(nfcA: NfcA, data: ByteArray): String {
            tagName = ""
            pageCount = 0
            memoryBytes = 0
            tagData = data

            return try {

                // Send READ command (0x30) and page 00H
                val command = byteArrayOf(0x30, 0x00) // READ (PAGE 00)
                val response = nfcA.transceive(command)

                // The first byte of page 00H must be 0x04
                if (Arrays.copyOfRange(response, 0, 1).contentEquals(byteArrayOf(0x04))) {
                    // Send command 0x60; its response identifies the tag type
                    val command = byteArrayOf(0x60.toByte())
                    val response = nfcA.transceive(command)

                    // contentEquals needs the same length and the same bytes. In each match
                    // memoryBytes is pageCount times 4: 36 × 4 = 144, 126 × 4 = 504, 222 × 4 =
                    // 888.
                    if (response.contentEquals(ntag213Signature)) {
                        tagName = "NTAG213"
                        pageCount = 36
                        memoryBytes = 144
                        return "213"
                    }
                    if (response.contentEquals(ntag215Signature)) {
                        tagName = "NTAG215"
                        pageCount = 126
                        memoryBytes = 504
                        return "215"
                    }
                    if (response.contentEquals(ntag216Signature)) {
                        tagName = "NTAG216"
                        pageCount = 222
                        memoryBytes = 888
                        return "216"
                    }
                }
                return "0"
            } catch (e: IOException) {
                // A lost tag or any other IOException returns "0", the same result as an
                // unrecognised tag, and tagData stays set.
                e.printStackTrace()
                return "0"
            }
        }
    }
}
