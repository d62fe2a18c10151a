/*
 * Analytics event "write_click_plus" with no parameters; as an object, its single instance is
 * shared.
 */
package com.solrilin.nfctools.management

import androidx.annotation.Keep
import analytics.AnalyticsEvent

@Keep
object WriteClickEvent : AnalyticsEvent("write_click_plus", emptyMap())
