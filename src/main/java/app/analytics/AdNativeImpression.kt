/*
 * Builds the ad_native_impr event; an extraInfo page_name entry overrides pageName, because the
 * right-hand map wins on duplicate keys.
 */
package app.analytics

import analytics.AnalyticsEvent as BaseEvent

data class AdNativeImpression(val pageName: String, val extraInfo: Map<String, String>) :
    BaseEvent(
        eventName = "ad_native_impr", eventParams = mapOf("page_name" to pageName) + extraInfo
    )
