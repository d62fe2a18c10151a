/*
 * Analytics event "view_fail_doc" with one parameter, "feature", holding the given string.
 */
package com.solrilin.nfctools.management

import androidx.annotation.Keep
import analytics.AnalyticsEvent

@Keep
data class ReadViewFailEvent(
    val feature: String
) : AnalyticsEvent("view_fail_doc", mapOf("feature" to feature))
