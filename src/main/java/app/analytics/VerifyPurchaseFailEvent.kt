/*
 * Builds the vulcan_verify_purchase_fail event from the method name and an error flag sent as
 * "true" or "false".
 */
package app.analytics

import analytics.AnalyticsEvent

class VerifyPurchaseFailEvent(
    type: VerifyMethod,
    error: Boolean = false
) : AnalyticsEvent(
    eventName = "vulcan_verify_purchase_fail",
    eventParams = mapOf(
        "type" to type.name,
        "error" to error.toString(),
    )
)
