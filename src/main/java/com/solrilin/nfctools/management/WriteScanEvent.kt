/*
 * Analytics event "write_scan" whose sole parameter is the given status.
 */
package com.solrilin.nfctools.management

import androidx.annotation.Keep

import analytics.AnalyticsEvent

@Keep
data class WriteScanEvent(
    val status: String
) : AnalyticsEvent("write_scan", mapOf("status" to status))
