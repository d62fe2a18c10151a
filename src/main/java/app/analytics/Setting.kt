/*
 * Pairs an icon value with a display name for one settings entry.
 */
package app.analytics

internal data class Setting(
    val icon: Int,
    val name: String,
)
