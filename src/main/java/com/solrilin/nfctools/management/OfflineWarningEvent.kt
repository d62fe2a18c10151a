/*
 * Builds an "offline_session" event with the condition under key "offline_condition".
 */
package com.solrilin.nfctools.management

import androidx.annotation.Keep
import analytics.AnalyticsEvent

@Keep
data class OfflineWarningEvent(val condition: String) : AnalyticsEvent("offline_session", mapOf("offline_condition" to condition))
