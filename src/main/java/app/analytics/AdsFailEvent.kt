/*
 * Builds the vulcan_ads_fail event, sending supplier, ad type, error and ad id as strings.
 */
package app.analytics

import analytics.AnalyticsEvent

/**
 * A null adsSupplier falls back to ADMOB, and an error message over 100 characters keeps only its
 * first 100.
 */
class AdsFailEvent(
    adsSupplier: AdsSupplier? = AdsSupplier.ADMOB,
    adType: AdType,
    message: String,
    typeAd: String,
) : AnalyticsEvent(
    eventName = "vulcan_ads_fail",
    eventParams = mapOf(
        "supplier" to (adsSupplier ?: AdsSupplier.ADMOB).name,
        "adsType" to adType.name,
        "error" to if (message.length > 100) message.substring(0, 100) else message,
        "adsId" to typeAd
    )
)
