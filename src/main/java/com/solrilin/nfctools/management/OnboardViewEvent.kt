/*
 * Builds an "ob_ver1_view" event that sends the page under key "screen".
 */
package com.solrilin.nfctools.management

import androidx.annotation.Keep
import analytics.AnalyticsEvent

@Keep
data class OnboardViewEvent(val page: String) : AnalyticsEvent("ob_ver1_view", mapOf("screen" to page))
