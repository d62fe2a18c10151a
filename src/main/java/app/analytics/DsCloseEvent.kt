package app.analytics

import app.ads3.BaseEvent

/**
 * Keys in extraInfo win over ds_condition because they are added last.
 */
data class DsCloseEvent(val dsCondition: String, val extraInfo: Map<String, String>) : BaseEvent(
        event = "ds_close", params = mapOf("ds_condition" to dsCondition) + extraInfo
)
