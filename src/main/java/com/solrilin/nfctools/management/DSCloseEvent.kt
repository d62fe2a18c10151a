/*
 * Builds a "ds_close" event that sends the screen under key "ds_condition".
 */
package com.solrilin.nfctools.management

import androidx.annotation.Keep
import analytics.AnalyticsEvent

@Keep
data class DSCloseEvent(val screen: String) : AnalyticsEvent("ds_close", mapOf("ds_condition" to screen))
