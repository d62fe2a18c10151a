/*
 * Builds an "other_erase_scan" event with the given status under key "status".
 */
package com.solrilin.nfctools.management

import androidx.annotation.Keep
import analytics.AnalyticsEvent

@Keep
data class OtherEraseScanEvent(val status: String) : AnalyticsEvent("other_erase_scan", mapOf("status" to status))
