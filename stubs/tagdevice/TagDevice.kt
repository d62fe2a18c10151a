// Stand-in for an NFC tag (the hardware), for Robolectric runs of the app and its tests. Not app code.
// TagDevice holds the tag's memory (NFC Forum Type 2 pages: UID, lock bytes, CC, NDEF TLV, config pages)
// and answers from it: the framework's own android.nfc.Tag / Ndef / NfcA / MifareUltralight /
// NdefFormatable run unchanged against TagService, an android.nfc.INfcTag backed by this memory. There
// are no canned answers: what the app writes lands in the pages and is read back from them.
// Files: TagProfile.kt (chips), TagService.kt (INfcTag), FrameworkTagTechnology.java (Robolectric shadow
// that lets connect()/close() reach the tag service, registered in src/test/resources/robolectric.properties).
package tagdevice

import android.content.Intent
import android.nfc.NdefMessage
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.MifareUltralight
import android.nfc.tech.Ndef
import android.nfc.tech.TagTechnology
import android.os.Bundle
import android.os.Parcelable
import java.util.concurrent.atomic.AtomicInteger

/**
 * An NFC Forum Type 2 tag: an NTAG213/215/216 or a MIFARE Ultralight, formatted for NDEF or blank.
 *
 * Build one with the factories ([ntag213], [ntag215], [ntag216], [ultralight], [blank]), hand it to the
 * app with [intent] (what Android delivers when the tag is tapped) and read back what the app wrote with
 * [ndefMessage], [page], [pages], [password], [pack], [auth0], [access], [isReadOnly].
 *
 * Commands the tag answers through NfcA / MifareUltralight transceive: READ (0x30), FAST_READ (0x3A),
 * WRITE (0xA2), GET_VERSION (0x60, NTAG only), PWD_AUTH (0x1B, NTAG only). Single-byte answers are the
 * chip's 4-bit ACK (0x0A) or NAK (0x00); a command the chip does not know gets no answer, which the
 * framework reports as IOException("Transceive failed").
 */
class TagDevice @JvmOverloads constructor(
    val profile: TagProfile,
    uid: ByteArray = defaultUid(profile),
    /** false: the CC and the data area are zero, the tag offers NdefFormatable instead of Ndef. */
    formatted: Boolean = true,
) {
    /** The 7-byte UID (first byte 0x04, NXP), as the tag reports it in anticollision. */
    val uid: ByteArray = uid.clone()

    /** The whole memory, page p at bytes 4p..4p+3. Tests may read it; the tag changes it only on commands. */
    val memory = ByteArray(profile.pageCount * 4)

    /** Every frame the tag received through transceive, in order (commands as sent by the reader). */
    val received: MutableList<ByteArray> = ArrayList()

    /** The tag is in the reader's field. [leaveField] takes it out; [tag]/[intent] (a new tap) bring it back. */
    var isPresent = true
        private set

    private var opsBeforeLeaving = -1
    internal var authenticated = false
    internal var handle = 0
    internal var cookie = 0L
    internal val service = TagService(this)

    init {
        require(this.uid.size == 7) { "a Type 2 tag has a 7-byte UID" }
        val u = this.uid
        setPage(0, byteArrayOf(u[0], u[1], u[2], (0x88 xor u[0].i xor u[1].i xor u[2].i).toByte()))
        setPage(1, byteArrayOf(u[3], u[4], u[5], u[6]))
        setPage(2, byteArrayOf((u[3].i xor u[4].i xor u[5].i xor u[6].i).toByte(), 0x48, 0x00, 0x00))
        if (profile.dynamicLockPage >= 0) setPage(profile.dynamicLockPage, bytes(0x00, 0x00, 0x00, 0xBD))
        if (profile.cfg0Page >= 0) {
            setPage(profile.cfg0Page, bytes(0x04, 0x00, 0x00, 0xFF)) // MIRROR, RFUI, MIRROR_PAGE, AUTH0 = FF (off)
            setPage(profile.cfg1Page, bytes(0x00, 0x05, 0x00, 0x00)) // ACCESS, RFUI…
            setPage(profile.pwdPage, bytes(0xFF, 0xFF, 0xFF, 0xFF))  // delivery password
            setPage(profile.packPage, bytes(0x00, 0x00, 0x00, 0x00))
        }
        if (formatted) formatMemory()
    }

    // ---------------------------------------------------------------- handing the tag to the app

    /**
     * A new tap: the tag enters the field and the framework builds the android.nfc.Tag it hands to
     * the activity (tech list and tech extras read from the memory now). An earlier Tag object of this
     * device goes out of date, as on a phone.
     */
    fun tag(): Tag {
        isPresent = true
        authenticated = false
        service.resetSession()
        handle = nextHandle.incrementAndGet()
        cookie = handle.toLong()
        val techs = techList()
        val extras = techs.map { techExtras(it) }.toTypedArray()
        return Tag(uid.clone(), techs, extras, handle, cookie, service)
    }

    /**
     * The intent Android delivers for a tap: [action] (TAG_DISCOVERED, as foreground dispatch with the
     * app's filters delivers it; or NDEF_DISCOVERED / TECH_DISCOVERED), EXTRA_TAG, EXTRA_ID and, when the
     * tag holds an NDEF message, EXTRA_NDEF_MESSAGES. An NDEF_DISCOVERED intent also carries the first
     * record's URI or MIME type as its data, as the dispatcher sets it.
     * Deliver it with Robolectric's `controller.newIntent(intent)`.
     */
    @JvmOverloads
    fun intent(action: String = NfcAdapter.ACTION_TAG_DISCOVERED): Intent {
        val tag = tag()
        val message = if (Ndef.get(tag) != null) tag.getTechExtras(TagTechnology.NDEF)
            ?.let { extraMessage(it) } else null
        val intent = Intent(action)
        if (action == NfcAdapter.ACTION_NDEF_DISCOVERED && message != null) {
            val first = message.records[0]
            val uri = first.toUri()
            val mime = first.toMimeType()
            if (uri != null) intent.setData(uri) else if (mime != null) intent.setType(mime)
        }
        intent.putExtra(NfcAdapter.EXTRA_TAG, tag)
        intent.putExtra(NfcAdapter.EXTRA_ID, uid.clone())
        if (message != null) intent.putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, arrayOf<Parcelable>(message))
        return intent
    }

    /** The tag leaves the field now: every further I/O on it fails (IOException / TagLostException). */
    fun leaveField() {
        isPresent = false
    }

    /**
     * The tag leaves the field after [operations] more I/O operations (connect, transceive, NDEF
     * read/write, format, make read-only), counted from now across taps: call it before or after
     * [intent]. `leaveFieldAfter(1)`: connect() works, the write after it fails, as when the tag is
     * pulled away mid-write. Checking isPresent/isNdef and close() are not counted.
     */
    fun leaveFieldAfter(operations: Int) {
        require(operations >= 0)
        if (operations == 0) leaveField() else opsBeforeLeaving = operations
    }

    /** Called by the service before each I/O operation: false when the tag is gone (or goes now). */
    internal fun io(): Boolean {
        if (!isPresent) return false
        if (opsBeforeLeaving == 0) {
            opsBeforeLeaving = -1
            isPresent = false
            return false
        }
        if (opsBeforeLeaving > 0) opsBeforeLeaving--
        return true
    }

    // ---------------------------------------------------------------- what the framework sees

    /** NfcA and MifareUltralight always; Ndef when the CC says NDEF, otherwise NdefFormatable. */
    fun techList(): IntArray = intArrayOf(
        TagTechnology.NFC_A,
        TagTechnology.MIFARE_ULTRALIGHT,
        if (isNdefFormatted) TagTechnology.NDEF else TagTechnology.NDEF_FORMATABLE,
    )

    private fun techExtras(tech: Int): Bundle? = when (tech) {
        TagTechnology.NFC_A -> Bundle().apply {
            putShort(EXTRA_SAK, 0x00)
            putByteArray(EXTRA_ATQA, byteArrayOf(0x44, 0x00))
        }
        TagTechnology.MIFARE_ULTRALIGHT -> Bundle().apply { putBoolean(MifareUltralight.EXTRA_IS_UL_C, false) }
        TagTechnology.NDEF -> Bundle().apply {
            putParcelable(EXTRA_NDEF_MSG, if (readProtected(4)) null else ndefMessage())
            putInt(EXTRA_NDEF_MAXLENGTH, profile.maxNdefSize)
            putInt(EXTRA_NDEF_CARDSTATE, if (isReadOnly) NDEF_MODE_READ_ONLY else NDEF_MODE_READ_WRITE)
            putInt(EXTRA_NDEF_TYPE, TYPE_2)
        }
        else -> null // NdefFormatable has no extras
    }

    // ---------------------------------------------------------------- reading the memory back

    /** Page [page] (4 bytes) as stored, PWD and PACK included. */
    fun page(page: Int): ByteArray = memory.copyOfRange(page * 4, page * 4 + 4)

    /** [count] pages from [first], as stored. */
    fun pages(first: Int, count: Int): ByteArray = memory.copyOfRange(first * 4, (first + count) * 4)

    /** The CC (page 3) starts with the NDEF magic number E1. */
    val isNdefFormatted: Boolean get() = memory[12] == 0xE1.toByte()

    /** The CC's write-access byte is not 00 (the tag was made read-only). */
    val isReadOnly: Boolean get() = memory[15] != 0x00.toByte()

    /** PWD as stored (NTAG only; a READ of it answers zeros). */
    val password: ByteArray get() = page(requireCfg().pwdPage)

    /** PACK (2 bytes) as stored. */
    val pack: ByteArray get() = page(requireCfg().packPage).copyOf(2)

    /** AUTH0 (CFG0 byte 3): first page the password protects; above the last page: no protection. */
    val auth0: Int get() = page(requireCfg().cfg0Page)[3].i

    /** ACCESS (CFG1 byte 0): bit 7 PROT (1: reads need the password too), bit 6 CFGLCK. */
    val access: Int get() = page(requireCfg().cfg1Page)[0].i

    /** The NDEF message in the data area (first NDEF TLV), or null when there is none or it is empty. */
    fun ndefMessage(): NdefMessage? {
        val bytes = ndefBytes() ?: return null
        if (bytes.isEmpty()) return null
        return try {
            NdefMessage(bytes)
        } catch (e: Exception) {
            null
        }
    }

    /** The bytes of the first NDEF TLV's value (empty for an empty TLV), or null when there is no NDEF TLV. */
    fun ndefBytes(): ByteArray? {
        if (!isNdefFormatted) return null
        val end = dataEnd()
        var i = 16
        while (i < end) {
            when (memory[i].i) {
                0x00 -> i++ // NULL TLV
                0xFE -> return null // terminator before any NDEF TLV
                else -> {
                    val type = memory[i].i
                    if (i + 1 >= end) return null
                    var len = memory[i + 1].i
                    var value = i + 2
                    if (len == 0xFF) {
                        if (i + 3 >= end) return null
                        len = (memory[i + 2].i shl 8) or memory[i + 3].i
                        value = i + 4
                    }
                    if (value + len > end) return null
                    if (type == 0x03) return memory.copyOfRange(value, value + len)
                    i = value + len // lock control, memory control, proprietary: skip
                }
            }
        }
        return null
    }

    // ---------------------------------------------------------------- setting up a tag for a test

    /** Puts [message] in the data area (as a phone would have written it); null: an empty NDEF TLV. */
    fun withMessage(message: NdefMessage?): TagDevice {
        check(isNdefFormatted) { "blank tag: format it first" }
        check(storeNdef(message?.toByteArray() ?: ByteArray(0)) == 0) { "message too big for ${profile.chip}" }
        return this
    }

    /** Makes the tag read-only as Ndef.makeReadOnly does: CC write access 0F and the lock bits set. */
    fun readOnly(): TagDevice {
        makeReadOnly()
        return this
    }

    /**
     * Protects the NTAG with a password, as a reader that authenticated would: PWD, PACK, AUTH0 and
     * the PROT bit (false: writes need the password; true: reads too).
     */
    @JvmOverloads
    fun withPassword(pwd: ByteArray, pack: ByteArray = byteArrayOf(0, 0), auth0: Int = 4, prot: Boolean = false): TagDevice {
        val p = requireCfg()
        require(pwd.size == 4 && pack.size == 2)
        setPage(p.pwdPage, pwd)
        setPage(p.packPage, byteArrayOf(pack[0], pack[1], 0, 0))
        val cfg1 = page(p.cfg1Page)
        cfg1[0] = if (prot) (cfg1[0].i or 0x80).toByte() else (cfg1[0].i and 0x7F).toByte()
        // setPage bypasses locked(), so CFGLCK does not stop this write, whereas a real chip
        // refuses WRITEs to CFG0 and CFG1 once CFGLCK is set, even after PWD_AUTH.
        setPage(p.cfg1Page, cfg1)
        val cfg0 = page(p.cfg0Page)
        cfg0[3] = auth0.toByte()
        setPage(p.cfg0Page, cfg0)
        return this
    }

    // ---------------------------------------------------------------- the chip's behaviour

    internal fun setPage(page: Int, data: ByteArray) = System.arraycopy(data, 0, memory, page * 4, 4)

    private fun requireCfg(): TagProfile {
        check(profile.cfg0Page >= 0) { "${profile.chip} has no configuration pages" }
        return profile
    }

    /** First byte after the data area. */
    private fun dataEnd(): Int = minOf(16 + profile.dataAreaBytes, memory.size)

    private val auth0Page: Int get() = if (profile.cfg0Page < 0) Int.MAX_VALUE else auth0

    /** A WRITE to [page] needs PWD_AUTH first. */
    internal fun writeProtected(page: Int): Boolean = !authenticated && page >= auth0Page

    /** A READ of [page] needs PWD_AUTH first (PROT set). */
    internal fun readProtected(page: Int): Boolean =
        !authenticated && page >= auth0Page && (access and 0x80) != 0

    /** Page locked by the static lock bytes (pages 3-15), the dynamic lock bytes, or CFGLCK. */
    internal fun locked(page: Int): Boolean {
        val lock0 = memory[10].i
        val lock1 = memory[11].i
        return when {
            page in 3..7 -> (lock0 shr page) and 1 != 0
            page in 8..15 -> (lock1 shr (page - 8)) and 1 != 0
            profile.dynamicLockPage >= 0 && page in 16 until profile.dynamicLockPage -> {
                // each dynamic lock bit covers a block of pages, bits taken in order; approximated by
                // splitting the user pages above 15 evenly over the 24 lock bits
                val block = (page - 16) * 24 / (profile.dynamicLockPage - 16)
                (memory[profile.dynamicLockPage * 4 + block / 8].i shr (block % 8)) and 1 != 0
            }
            profile.cfg0Page >= 0 && (page == profile.cfg0Page || page == profile.cfg1Page) ->
                (access and 0x40) != 0
            else -> false
        }
    }

    /**
     * WRITE of one page as the chip does it: pages 0-1 are read-only, page 2 only ORs the lock bytes,
     * page 3 (CC) is one-time programmable (OR). Returns false (NAK) when the page is locked, out of
     * range or password-protected.
     */
    internal fun writePage(page: Int, data: ByteArray): Boolean {
        if (page < 2 || page >= profile.pageCount) return false
        if (writeProtected(page) || locked(page)) return false
        when (page) {
            2 -> {
                memory[10] = (memory[10].i or data[2].i).toByte()
                memory[11] = (memory[11].i or data[3].i).toByte()
            }
            3 -> for (k in 0..3) memory[12 + k] = (memory[12 + k].i or data[k].i).toByte()
            else -> setPage(page, data)
        }
        return true
    }

    /** READ as the chip answers it: the value of [page], PWD and PACK read as zeros. */
    internal fun readPage(page: Int): ByteArray =
        if (page == profile.pwdPage || page == profile.packPage) ByteArray(4) else page(page)

    /**
     * Writes [ndef] as an NDEF TLV (plus terminator when it fits) from page 4, page by page through
     * the chip's WRITE rules. Returns 0, or ERROR_IO (-1) when it does not fit or a page refuses it.
     */
    internal fun storeNdef(ndef: ByteArray): Int {
        if (!isNdefFormatted || isReadOnly) return ERROR_IO
        if (ndef.size > profile.maxNdefSize) return ERROR_IO
        val tlv = java.io.ByteArrayOutputStream()
        tlv.write(0x03)
        if (ndef.size < 0xFF) tlv.write(ndef.size) else {
            tlv.write(0xFF); tlv.write(ndef.size shr 8); tlv.write(ndef.size and 0xFF)
        }
        tlv.write(ndef)
        if (tlv.size() < profile.dataAreaBytes) tlv.write(0xFE)
        val bytes = tlv.toByteArray()
        val pageCount = (bytes.size + 3) / 4
        // Every page is checked before any is written, so a refused page leaves the memory
        // untouched; a real tag takes the WRITEs one page at a time and keeps the pages written
        // before the refusal.
        for (k in 0 until pageCount) {
            val page = 4 + k
            if (writeProtected(page) || locked(page)) return ERROR_IO
        }
        for (k in 0 until pageCount) {
            val data = ByteArray(4)
            System.arraycopy(bytes, k * 4, data, 0, minOf(4, bytes.size - k * 4))
            setPage(4 + k, data)
        }
        return 0
    }

    /** Writes the CC and an empty NDEF TLV (what NdefFormatable.format does before writing). */
    internal fun formatMemory(): Boolean {
        if (isNdefFormatted) return false
        if (!writePage(3, bytes(0xE1, 0x10, profile.ccSize, 0x00))) return false
        return writePage(4, bytes(0x03, 0x00, 0xFE, 0x00))
    }

    /** CC write access 0F, static lock bytes FF FF, dynamic lock bytes set. */
    internal fun makeReadOnly(): Boolean {
        if (!isNdefFormatted) return false
        // These bytes are set directly, with no writeProtected or locked check, whereas a real
        // chip applies its WRITE rules, AUTH0 among them, to each page it is asked to change.
        memory[15] = 0x0F
        memory[10] = 0xFF.toByte()
        memory[11] = 0xFF.toByte()
        if (profile.dynamicLockPage >= 0) for (k in 0..2) memory[profile.dynamicLockPage * 4 + k] = 0xFF.toByte()
        return true
    }

    companion object {
        // tech-extras keys and values the framework reads (android.nfc.tech.Ndef / NfcA, hidden constants)
        const val EXTRA_NDEF_MSG = "ndefmsg"
        const val EXTRA_NDEF_MAXLENGTH = "ndefmaxlength"
        const val EXTRA_NDEF_CARDSTATE = "ndefcardstate"
        const val EXTRA_NDEF_TYPE = "ndeftype"
        const val EXTRA_SAK = "sak"
        const val EXTRA_ATQA = "atqa"
        const val NDEF_MODE_READ_ONLY = 1
        const val NDEF_MODE_READ_WRITE = 2
        const val TYPE_2 = 2
        const val ERROR_IO = -1

        private val nextHandle = AtomicInteger(0x1000)

        /** An NTAG213 (144 bytes, NDEF max 142) holding [message]; null: formatted, no message. */
        @JvmStatic @JvmOverloads
        fun ntag213(message: NdefMessage? = null): TagDevice = TagDevice(TagProfile.NTAG213).withMessage(message)

        /** An NTAG215 (504 bytes, NDEF max 492) holding [message]. Its config pages are 131-134. */
        @JvmStatic @JvmOverloads
        fun ntag215(message: NdefMessage? = null): TagDevice = TagDevice(TagProfile.NTAG215).withMessage(message)

        /** An NTAG216 (888 bytes, NDEF max 868) holding [message]. */
        @JvmStatic @JvmOverloads
        fun ntag216(message: NdefMessage? = null): TagDevice = TagDevice(TagProfile.NTAG216).withMessage(message)

        /** A small tag: MIFARE Ultralight, 48 bytes, NDEF max 46 (for "too big" cases). */
        @JvmStatic @JvmOverloads
        fun ultralight(message: NdefMessage? = null): TagDevice = TagDevice(TagProfile.ULTRALIGHT).withMessage(message)

        /** A blank tag: no CC, offers NdefFormatable (not Ndef) until it is formatted. */
        @JvmStatic @JvmOverloads
        fun blank(profile: TagProfile = TagProfile.ULTRALIGHT): TagDevice = TagDevice(profile, formatted = false)

        /**
         * Devices of one profile share this UID unless one is passed, while each real chip has its
         * own.
         */
        private fun defaultUid(profile: TagProfile): ByteArray =
            bytes(0x04, 0x5A, 0x3C, 0x12 + profile.ordinal, 0x6B, 0x21, 0x80)

        @Suppress("DEPRECATION")
        private fun extraMessage(b: Bundle): NdefMessage? = b.getParcelable(EXTRA_NDEF_MSG)
    }
}

internal val Byte.i: Int get() = toInt() and 0xFF

internal fun bytes(vararg v: Int): ByteArray = ByteArray(v.size) { v[it].toByte() }
