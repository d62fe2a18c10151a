/*
 * Maps action strings to enum entries; forValue returns the entry whose value matches exactly, or
 * NO_ACTION for any unmatched string.
 */
package co.solvaza.library.security

import com.google.errorprone.annotations.Keep

@Keep
enum class SecurityType(val value: String) {
    CHECK_EVENT_CRASH("crash"),
    CHECK_EVENT_POPUP("popup"),
    CHECK_EVENT_POPUP_SECURITY("popup_security"),
    NO_ACTION("no_action"),
    ;

    companion object {
        infix fun forValue(ser: String): SecurityType {
            return entries.firstOrNull { it.value == ser } ?: NO_ACTION
        }
    }
}
