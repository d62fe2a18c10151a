/*
 * Each constant carries its display name, read through getDisplayName; for example, WPA2_PERSONAL
 * gives "WPA2-Personal".
 */
package wifi

/** Wi-Fi authentication types, shown and stored by their display names. */
enum class WifiAuthType(private val displayName: String) {
    OPEN("Open"),
    WPA_PERSONAL("WPA-Personal"),
    WPA2_PERSONAL("WPA2-Personal"),
    WPA_ENTERPRISE("WPA-Enterprise"),
    WPA2_ENTERPRISE("WPA2-Enterprise");

    fun getDisplayName(): String = displayName
}
