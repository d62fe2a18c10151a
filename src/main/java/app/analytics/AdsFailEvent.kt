package app.analytics

import analytics.AnalyticsEvent

/**
 * Error text is cut to its first 100 characters; supplier defaults to ADMOB.
 */
class AdsFailEvent(
    adsSupplier: AdsSupplier = AdsSupplier.ADMOB,
    adsType: AdType,
    error: String,
    adsId: String,
) : AnalyticsEvent(
    eventName = "vulcan_ads_fail",
    eventParams = mapOf(
        "supplier" to adsSupplier.name,
        "adsType" to adsType.name,
        "error" to if (error.length > 100) error.substring(0, 100) else error,
        "adsId" to adsId
    )
)
