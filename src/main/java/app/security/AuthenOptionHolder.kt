/*
 * Wraps each WifiAuthType as one list row, and builds the complete row list once in the companion.
 */
package app.security

import wifi.WifiAuthType

/** One row of the Wi-Fi authentication sheet. */
data class AuthenOptionHolder(val option: WifiAuthType) {
    companion object {
        /** Every authentication type, in declaration order. */
        val items: List<AuthenOptionHolder> = WifiAuthType.values().map { AuthenOptionHolder(it) }
    }
}
