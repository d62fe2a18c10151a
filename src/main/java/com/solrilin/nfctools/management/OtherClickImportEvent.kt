/*
 * Builds an "other_click_import" event, so a number of 3 is sent as "3" under "select_quantity".
 */
package com.solrilin.nfctools.management

import androidx.annotation.Keep
import analytics.AnalyticsEvent

@Keep
data class OtherClickImportEvent(val number: Int) : AnalyticsEvent("other_click_import", mapOf("select_quantity" to number.toString()))
