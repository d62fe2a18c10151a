/*
 * Builds the vulcan_in_app_purchase event from seven string fields sent unchanged; extraInfo is
 * added last, so its values replace any field that shares a key.
 */
package app.analytics

import analytics.AnalyticsEvent

/**
 * As a data class, two events with equal fields compare equal and hash alike.
 */
data class VulcanInAppPurchase(
    val pageName: String,
    val dsName: String,
    val itemName: String,
    val dsCondition: String,
    val extraInfo: Map<String, String>,
    val itemPurchase: String,
    val paymentState: String,
    val purchaseType: String,
) : AnalyticsEvent(
    eventName = "vulcan_in_app_purchase",
    eventParams = mapOf(
        "page_name" to pageName,
        "ds_name" to dsName,
        "item_name" to itemName,
        "ds_condition" to dsCondition,
        "item_purchase" to itemPurchase,
        "payment_state" to paymentState,
        "purchase_type" to purchaseType,
    ) + extraInfo
)
