/*
 * Builds the ds_close event; an extraInfo ds_condition entry overrides dsCondition.
 */
package app.analytics

import analytics.AnalyticsEvent as BaseEvent

data class DsCloseEvent(val dsCondition: String, val extraInfo: Map<String, String>) : BaseEvent(
        eventName = "ds_close", eventParams = mapOf("ds_condition" to dsCondition) + extraInfo
)
