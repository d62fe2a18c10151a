/*
 * Analytics event "write_click_write"; the quantity is turned into a string under
 * "select_quantity", so 3 is sent as "3".
 */
package com.solrilin.nfctools.management

import androidx.annotation.Keep
import analytics.AnalyticsEvent

@Keep
data class WriteClickWriteEvent(
    val quantity: Int
): AnalyticsEvent("write_click_write", mapOf("select_quantity" to quantity.toString()))
