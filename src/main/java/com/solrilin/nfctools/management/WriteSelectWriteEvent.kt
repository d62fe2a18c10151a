/*
 * Parameterless analytics event logged under the name "write_select_write".
 */
package com.solrilin.nfctools.management

import androidx.annotation.Keep

import analytics.AnalyticsEvent

@Keep
object WriteSelectWriteEvent : AnalyticsEvent("write_select_write", emptyMap())
