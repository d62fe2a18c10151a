package app.analytics

import analytics.AnalyticsEvent

/**
 * Whether the user owns a purchase when a store opens at launch; sent as "true" or "false".
 */
class IapStatusEvent(isPurchased: Boolean) : AnalyticsEvent(
    eventName = "iap_status",
    eventParams = mapOf("is_purchased" to isPurchased.toString())
)
