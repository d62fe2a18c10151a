/*
 * Shares the "write_save_record" event name, with record_type fixed to "social" and the given
 * social type added under "social_type".
 */
package com.solrilin.nfctools.management

import androidx.annotation.Keep
import analytics.AnalyticsEvent

@Keep
data class WriteSaveRecordSocialEvent(
    val socialType: String
) : AnalyticsEvent("write_save_record", mapOf(
    "record_type" to "social",
    "social_type" to socialType
))
