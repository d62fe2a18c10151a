/*
 * Builds the vulcan_ds_iap_status event, sending the four item counts as decimal strings alongside
 * the condition text.
 */
package app.analytics

import analytics.AnalyticsEvent

/**
 * config_status and direct_store_status carry the enum constant names in lower case, so they
 * differ from the names only in case.
 */
class DsIapStatusEvent(
    configItem: Int,
    configDetailItem: Int,
    showItem: Int,
    serverItem: Int,
    firebaseStatus: DsIapMode,
    storeStatus: DsIapResult,
    dsCondition: String,
) : AnalyticsEvent(
    eventName = "vulcan_ds_iap_status",
    eventParams = mapOf(
        "config_item" to configItem.toString(),
        "config_detail_item" to configDetailItem.toString(),
        "show_item" to showItem.toString(),
        "server_item" to serverItem.toString(),
        "config_status" to firebaseStatus.name.lowercase(),
        "direct_store_status" to storeStatus.name.lowercase(),
        "ds_condition" to dsCondition
    )
)
