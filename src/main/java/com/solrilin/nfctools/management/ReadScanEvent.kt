/*
 * Builds a "read_scan" event with status fixed to "success", and sends the record type and count
 * as text, so a count of 2 becomes "2".
 */
package com.solrilin.nfctools.management

import androidx.annotation.Keep
import analytics.AnalyticsEvent

@Keep
data class ReadScanEvent(val recordType: String, val recordQuantity: Int) : AnalyticsEvent("read_scan",
mapOf(
"status" to "success",
"record_type" to recordType,
"record_quantity" to recordQuantity.toString())
)
