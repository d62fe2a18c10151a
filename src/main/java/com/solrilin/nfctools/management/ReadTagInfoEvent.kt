/*
 * Analytics event "read_tag_info": each of the five string properties is passed to AnalyticsEvent
 * under a snake_case key such as "read_only" or "tag_type".
 */
package com.solrilin.nfctools.management

import androidx.annotation.Keep
import analytics.AnalyticsEvent

@Keep
data class ReadTagInfoEvent(
    val writable: String,
    val readOnly: String,
    val tagType: String,
    val dataFormat: String,
    val memory: String,
) : AnalyticsEvent("read_tag_info", mapOf(
    "writable" to writable,
    "read_only" to readOnly,
    "tag_type" to tagType,
    "data_format" to dataFormat,
    "memory" to memory
))
