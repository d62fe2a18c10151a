/*
 * Builds the ds_item_click event; extraInfo entries override item_name or ds_condition when their
 * keys match.
 */
package app.analytics

import analytics.AnalyticsEvent as BaseEvent

data class DsItemClickEvent(val itemName: String, val dsCondition: String, val extraInfo: Map<String, String>) : BaseEvent(
    eventName = "ds_item_click",
    eventParams = mapOf(
        "item_name" to itemName, "ds_condition" to dsCondition
    ) + extraInfo
)
