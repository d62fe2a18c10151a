/*
 * Shares the "write_save_record" event name, with record_type fixed to "url" and the given URL
 * type added under "url_type".
 */
package com.solrilin.nfctools.management

import androidx.annotation.Keep
import analytics.AnalyticsEvent

@Keep
data class WriteSaveRecordUrlEvent(
    val urlType: String
) : AnalyticsEvent("write_save_record", mapOf(
    "record_type" to "url",
    "url_type" to urlType
))
