/*
 * Analytics event "setting_click" with one parameter, "screen", holding the given screen string.
 */
package com.solrilin.nfctools.management

import androidx.annotation.Keep
import analytics.AnalyticsEvent

@Keep
data class SettingClickEvent(
    val screen: String,
) : AnalyticsEvent("setting_click", mapOf("screen" to screen))
