/*
 * Serializable holder for an optional enabled flag and an extra VAST string, both null by default.
 */
package ads.viewability

import kotlinx.serialization.Serializable

@Serializable
data class ViewAbilityInfo(
    val isEnabled: Boolean? = null,
    val extraVast: String? = null
)
