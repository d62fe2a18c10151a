// Stand-in for the NFC tag hardware (part of the tag device stand-in, see TagDevice.kt): the chips the
// stand-in can be, with the memory map of each (NXP NTAG213/215/216 and MIFARE Ultralight data sheets).
package tagdevice

/**
 * One NFC Forum Type 2 chip: its page count, its GET_VERSION answer, where its configuration pages
 * (CFG0, CFG1, PWD, PACK) and dynamic lock bytes sit, and the data-area size its capability container
 * announces (CC byte 2, in units of 8 bytes).
 */
enum class TagProfile(
    /** The chip's name, as a reader shows it. */
    val chip: String,
    /** Pages of 4 bytes, from page 0 to the last addressable page. */
    val pageCount: Int,
    /** The 8-byte GET_VERSION (0x60) answer, or null for a chip that does not answer GET_VERSION. */
    private val version: ByteArray?,
    /** Page of CFG0; CFG1, PWD and PACK follow it. -1: no configuration pages (no password). */
    val cfg0Page: Int,
    /** Page of the dynamic lock bytes, -1 when there are none. */
    val dynamicLockPage: Int,
    /** CC byte 2: size of the data area from page 4, in units of 8 bytes. */
    val ccSize: Int,
) {
    NTAG213("NTAG213", 45, ntagVersion(0x0F), 0x29, 0x28, 0x12),
    NTAG215("NTAG215", 135, ntagVersion(0x11), 0x83, 0x82, 0x3E),
    NTAG216("NTAG216", 231, ntagVersion(0x13), 0xE3, 0xE2, 0x6D),

    /** MIFARE Ultralight (MF0ICU1): 16 pages, 48 bytes of data, no GET_VERSION, no password. */
    ULTRALIGHT("MIFARE Ultralight", 16, null, -1, -1, 0x06);

    val getVersionAnswer: ByteArray? get() = version?.clone()
    val cfg1Page: Int get() = if (cfg0Page < 0) -1 else cfg0Page + 1
    val pwdPage: Int get() = if (cfg0Page < 0) -1 else cfg0Page + 2
    val packPage: Int get() = if (cfg0Page < 0) -1 else cfg0Page + 3

    /** Bytes of the data area (from page 4), as the CC announces it. */
    val dataAreaBytes: Int get() = ccSize * 8

    /**
     * The largest NDEF message that fits the data area in an NDEF TLV: type byte plus a 1-byte length
     * (messages under 255 bytes) or a 3-byte length.
     */
    val maxNdefSize: Int get() = if (dataAreaBytes - 2 < 0xFF) dataAreaBytes - 2 else dataAreaBytes - 4
}

private fun ntagVersion(storageSize: Int): ByteArray =
    // fixed header, vendor NXP, product type NTAG, subtype 50 pF, major, minor, storage size, protocol
    byteArrayOf(0x00, 0x04, 0x04, 0x02, 0x01, 0x00, storageSize.toByte(), 0x03)
