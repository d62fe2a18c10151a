/*
 * Builds a "home_feature_click" event with the given feature under key "feature".
 */
package com.solrilin.nfctools.management

import androidx.annotation.Keep
import analytics.AnalyticsEvent

@Keep
data class HomeFeatureClickEvent(val feature: String) : AnalyticsEvent("home_feature_click", mapOf("feature" to feature))
