/*
 * Builds an "other_paste_scan" event with the given status under key "status".
 */
package com.solrilin.nfctools.management

import androidx.annotation.Keep
import analytics.AnalyticsEvent

@Keep
data class OtherPasteScanEvent(val status: String) : AnalyticsEvent("other_paste_scan", mapOf("status" to status))
