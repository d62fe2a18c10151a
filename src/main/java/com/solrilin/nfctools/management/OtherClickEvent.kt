/*
 * Builds an "other_click" event that sends the screen under key "feature".
 */
package com.solrilin.nfctools.management

import androidx.annotation.Keep
import analytics.AnalyticsEvent

@Keep
data class OtherClickEvent(val screen: String) : AnalyticsEvent("other_click", mapOf("feature" to screen))
