/*
 * Shares the "write_save_record" event name, with record_type fixed to "wifi" and the Wi-Fi
 * authentication and encryption strings added under "wifi_auth" and "wifi_encrypt".
 */
package com.solrilin.nfctools.management

import androidx.annotation.Keep
import analytics.AnalyticsEvent

@Keep
data class WriteSaveRecordWifiEvent(
    val wifiAuth: String,
    val wifiEncrypt: String
) : AnalyticsEvent("write_save_record", mapOf(
    "record_type" to "wifi",
    "wifi_auth" to wifiAuth,
    "wifi_encrypt" to wifiEncrypt
))
