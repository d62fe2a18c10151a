// Stand-in for the NFC tag hardware (part of the tag device stand-in, see TagDevice.kt): the phone's tag
// service as the framework reaches it (android.nfc.INfcTag, the binder that android.nfc.Tag holds), backed
// by a TagDevice's memory. Error codes and TransceiveResult are what the framework's tech classes expect.
package tagdevice

import android.nfc.INfcTag
import android.nfc.NdefMessage
import android.nfc.Tag
import android.nfc.TransceiveResult
import android.nfc.tech.TagTechnology

/**
 * Unlike the phone's own tag service, no method here checks that NFC is turned on or that the
 * caller holds the NFC permission. Every call goes straight to the TagDevice.
 */
class TagService internal constructor(private val device: TagDevice) : INfcTag.Stub() {

    private val timeouts = HashMap<Int, Int>()

    internal fun resetSession() {
        timeouts.clear()
    }

    private fun current(handle: Int) = handle == device.handle

    /** This handle's tag is in the field; false for an earlier tap. */
    private fun reachable(handle: Int) = current(handle) && device.isPresent

    /** One I/O operation over the air on [handle]: false when the tag is not (or no longer) there. */
    private fun io(handle: Int) = current(handle) && device.io()

    override fun connect(nativeHandle: Int, technology: Int): Int {
        if (!io(nativeHandle)) return ERROR_DISCONNECT
        if (technology !in device.techList()) return ERROR_NOT_SUPPORTED
        return SUCCESS
    }

    /** Re-activates the tag (close() does this): the password session ends. */
    override fun reconnect(nativeHandle: Int): Int {
        if (!reachable(nativeHandle)) return ERROR_DISCONNECT
        device.authenticated = false
        return SUCCESS
    }

    override fun getTechList(nativeHandle: Int): IntArray? =
        if (current(nativeHandle)) device.techList() else null

    override fun isNdef(nativeHandle: Int): Boolean = current(nativeHandle) && device.isNdefFormatted

    override fun isPresent(nativeHandle: Int): Boolean = reachable(nativeHandle)

    override fun transceive(nativeHandle: Int, data: ByteArray?, raw: Boolean): TransceiveResult {
        if (!io(nativeHandle)) return TransceiveResult(TransceiveResult.RESULT_TAGLOST, null)
        if (data == null || data.isEmpty()) return failure()
        if (data.size > MAX_TRANSCEIVE) return TransceiveResult(TransceiveResult.RESULT_EXCEEDED_LENGTH, null)
        device.received.add(data.clone())
        val p = device.profile
        return when (data[0].i) {
            0x30 -> { // READ: 4 pages from the address, rolling over to page 0 past the end
                if (data.size != 2) return nak()
                val first = data[1].i
                if (first >= p.pageCount) return nak()
                val out = ByteArray(16)
                for (k in 0..3) {
                    val page = (first + k) % p.pageCount
                    if (device.readProtected(page)) return nak()
                    System.arraycopy(device.readPage(page), 0, out, k * 4, 4)
                }
                ok(out)
            }
            0x3A -> { // FAST_READ: pages start..end
                if (data.size != 3) return nak()
                val start = data[1].i
                val end = data[2].i
                if (start > end || end >= p.pageCount) return nak()
                val out = ByteArray((end - start + 1) * 4)
                for (page in start..end) {
                    if (device.readProtected(page)) return nak()
                    System.arraycopy(device.readPage(page), 0, out, (page - start) * 4, 4)
                }
                ok(out)
            }
            0xA2 -> { // WRITE one page
                if (data.size != 6) return nak()
                if (device.writePage(data[1].i, data.copyOfRange(2, 6))) ok(byteArrayOf(ACK)) else nak()
            }
            0x60 -> { // GET_VERSION
                val version = p.getVersionAnswer ?: return failure()
                if (data.size != 1) return nak()
                ok(version)
            }
            0x1B -> { // PWD_AUTH: answers PACK when the password matches
                if (p.cfg0Page < 0) return failure()
                if (data.size != 5) return nak()
                if (data.copyOfRange(1, 5).contentEquals(device.page(p.pwdPage))) {
                    device.authenticated = true
                    ok(device.page(p.packPage).copyOf(2))
                } else {
                    device.authenticated = false
                    nak()
                }
            }
            else -> failure() // unknown command: the chip stays silent
        }
    }

    override fun ndefRead(nativeHandle: Int): NdefMessage? {
        if (!io(nativeHandle)) return null
        if (device.readProtected(4)) return null
        return device.ndefMessage()
    }

    override fun ndefWrite(nativeHandle: Int, msg: NdefMessage?): Int {
        if (msg == null) return ERROR_INVALID_PARAM
        if (!io(nativeHandle)) return ERROR_IO
        return device.storeNdef(msg.toByteArray())
    }

    override fun ndefMakeReadOnly(nativeHandle: Int): Int {
        if (!io(nativeHandle)) return ERROR_IO
        if (device.writeProtected(2) || device.writeProtected(3)) return ERROR_IO
        return if (device.makeReadOnly()) SUCCESS else ERROR_IO
    }

    override fun ndefIsWritable(nativeHandle: Int): Boolean =
        current(nativeHandle) && device.isNdefFormatted && !device.isReadOnly

    /**
     * The key is ignored in this stub. The phone's tag service passes it on to the tag's own
     * formatting.
     */
    override fun formatNdef(nativeHandle: Int, key: ByteArray?): Int {
        if (!io(nativeHandle)) return ERROR_IO
        return if (device.formatMemory()) SUCCESS else ERROR_IO
    }

    /** A new discovery of the same tag, while it is in the field. */
    override fun rediscover(nativeHandle: Int): Tag? = if (reachable(nativeHandle)) device.tag() else null

    override fun setTimeout(technology: Int, timeout: Int): Int {
        if (timeout < 0) return ERROR_INVALID_PARAM
        timeouts[technology] = timeout
        return SUCCESS
    }

    override fun getTimeout(technology: Int): Int = timeouts[technology] ?: DEFAULT_TIMEOUT

    override fun resetTimeouts() = timeouts.clear()

    /** The service's answer depends on the NDEF type: types 1 and 2 can be locked. */
    override fun canMakeReadOnly(ndefType: Int): Boolean = ndefType == 1 || ndefType == 2

    override fun getMaxTransceiveLength(technology: Int): Int = when (technology) {
        TagTechnology.NFC_A, TagTechnology.MIFARE_ULTRALIGHT -> MAX_TRANSCEIVE
        else -> 0
    }

    override fun getExtendedLengthApdusSupported(): Boolean = false

    /** A Tag object goes out of date when the same tag is tapped again. */
    override fun isTagUpToDate(cookie: Long): Boolean = cookie == device.cookie

    private fun ok(bytes: ByteArray) = TransceiveResult(TransceiveResult.RESULT_SUCCESS, bytes)
    private fun nak() = ok(byteArrayOf(NAK))
    private fun failure() = TransceiveResult(TransceiveResult.RESULT_FAILURE, null)

    private companion object {
        // android.nfc.ErrorCodes
        const val SUCCESS = 0
        const val ERROR_IO = -1
        const val ERROR_DISCONNECT = -5
        const val ERROR_INVALID_PARAM = -8
        const val ERROR_NOT_SUPPORTED = -21

        const val ACK: Byte = 0x0A
        const val NAK: Byte = 0x00
        const val MAX_TRANSCEIVE = 253
        const val DEFAULT_TIMEOUT = 618
    }
}
