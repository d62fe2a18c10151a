/*
 * Analytics event "write_save_record" that sends the caller's record type under "record_type".
 */
package com.solrilin.nfctools.management

import androidx.annotation.Keep
import analytics.AnalyticsEvent

@Keep
data class WriteSaveRecordEvent(
    val recordType: String,
) : AnalyticsEvent("write_save_record", mapOf("record_type" to recordType))
