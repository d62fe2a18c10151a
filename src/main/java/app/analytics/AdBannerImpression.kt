/*
 * Builds the ad_banner_impr event; extraInfo values replace page_name if their keys collide.
 */
package app.analytics

import analytics.AnalyticsEvent

data class AdBannerImpression(
    val pageName: String,
    val extraInfo: Map<String, String>,
) : AnalyticsEvent(
    eventName = "ad_banner_impr",
    eventParams = mapOf("page_name" to pageName) + extraInfo
)
