/*
 * Builds an "other_copy_scan" event with the given status under key "status".
 */
package com.solrilin.nfctools.management

import androidx.annotation.Keep
import analytics.AnalyticsEvent

@Keep
data class OtherCopyScanEvent(val status: String) : AnalyticsEvent("other_copy_scan", mapOf("status" to status))
