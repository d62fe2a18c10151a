/*
 * Wraps each WifiSecurity value as a row of the encryption list, and builds every row once in the
 * companion.
 */
package app.security

/** One row of the Wi-Fi encryption sheet. */
data class EncryptionOption(val option: WifiSecurity) {
    companion object {
        /** Every encryption type, in declaration order. */
        val items: List<EncryptionOption> = WifiSecurity.values().map { EncryptionOption(it) }
    }
}
