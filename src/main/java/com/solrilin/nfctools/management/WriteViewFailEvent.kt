/*
 * Parameterless analytics event logged under the name "write_view_fail".
 */
package com.solrilin.nfctools.management

import androidx.annotation.Keep

import analytics.AnalyticsEvent

@Keep
object WriteViewFailEvent : AnalyticsEvent("write_view_fail", emptyMap())
