/*
 * Builds a "home_not_support" event with the device name under key "device_name".
 */
package com.solrilin.nfctools.management

import androidx.annotation.Keep
import analytics.AnalyticsEvent

@Keep
data class HomeNotSupportEvent(val deviceName: String) : AnalyticsEvent("home_not_support", mapOf("device_name" to deviceName))
