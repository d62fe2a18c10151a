/*
 * Analytics event "write_add_record" that sends the given record type under the key "record_type".
 */
package com.solrilin.nfctools.management

import androidx.annotation.Keep
import analytics.AnalyticsEvent

@Keep
data class WriteAddRecordEvent(
    val recordType: String,
) : AnalyticsEvent("write_add_record", mapOf("record_type" to recordType))
