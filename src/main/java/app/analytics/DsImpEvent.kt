/*
 * Builds the ds_imp event; an extraInfo ds_condition entry overrides dsCondition.
 */
package app.analytics

import analytics.AnalyticsEvent as BaseEvent

data class DsImpEvent(val dsCondition: String, val extraInfo: Map<String, String>) : BaseEvent(
    eventName = "ds_imp", eventParams = mapOf("ds_condition" to dsCondition) + extraInfo
)
