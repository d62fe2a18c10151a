/*
 * Builds the ad_inter_impr event from ads_condition plus extraInfo, whose values win on any shared
 * key.
 */
package app.analytics

import analytics.AnalyticsEvent

data class AdInterstitialImpression(
    val adsCondition: String,
    val extraInfo: Map<String, String>,
) : AnalyticsEvent(
    eventName = "ad_inter_impr",
    eventParams = mapOf("ads_condition" to adsCondition) + extraInfo
)
