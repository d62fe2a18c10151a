/*
 * Analytics event "timeout" with no parameters; as an object, its single instance is shared.
 */
package com.solrilin.nfctools.management

import androidx.annotation.Keep
import analytics.AnalyticsEvent

@Keep
object ScanTimeoutEvent : AnalyticsEvent("timeout", emptyMap())
