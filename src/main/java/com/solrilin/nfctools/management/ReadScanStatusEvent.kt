/*
 * Uses the same "read_scan" name as ReadScanEvent but sends only the given status.
 */
package com.solrilin.nfctools.management

import androidx.annotation.Keep
import analytics.AnalyticsEvent

@Keep
data class ReadScanStatusEvent(val status: String) : AnalyticsEvent("read_scan", mapOf("status" to status))
