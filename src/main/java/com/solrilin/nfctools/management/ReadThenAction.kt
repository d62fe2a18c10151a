/*
 * Analytics event "read_then_action", with the action and the screen passed as its two string
 * parameters.
 */
package com.solrilin.nfctools.management

import androidx.annotation.Keep
import analytics.AnalyticsEvent

@Keep
data class ReadThenAction(
    val action: String,
    val screen: String,
): AnalyticsEvent("read_then_action", mapOf(
    "action" to action,
    "screen" to screen,
))
