package app.analytics

import app.ads3.BaseEvent

/**
 * A ds_condition entry inside extraInfo replaces the dsCondition argument in params.
 */
data class DsImpEvent(val dsCondition: String, val extraInfo: Map<String, String>) : BaseEvent(
    event = "ds_imp", params = mapOf("ds_condition" to dsCondition) + extraInfo
)
