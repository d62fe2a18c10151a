package app.analytics

import app.ads3.BaseEvent

/**
 * extraInfo can override item_name or ds_condition, since its entries are added last.
 */
data class DsItemClickEvent(val itemName: String, val dsCondition: String, val extraInfo: Map<String, String>) : BaseEvent(
    event = "ds_item_click",
    params = mapOf(
        "item_name" to itemName, "ds_condition" to dsCondition
    ) + extraInfo
)
