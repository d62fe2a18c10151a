/*
 * Analytics event "app_screen_view"; the page property is sent under the key "screen", not "page".
 */
package com.solrilin.nfctools.management

import androidx.annotation.Keep
import analytics.AnalyticsEvent

@Keep
data class ScreenViewEvent(
    val page: String
) : AnalyticsEvent("app_screen_view", mapOf("screen" to page))
