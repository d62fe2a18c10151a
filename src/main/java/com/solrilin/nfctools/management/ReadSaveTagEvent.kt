/*
 * Builds one shared "read_save_tags" event instance that has an empty parameter map.
 */
package com.solrilin.nfctools.management

import androidx.annotation.Keep
import analytics.AnalyticsEvent

@Keep
object ReadSaveTagEvent : AnalyticsEvent("read_save_tags", emptyMap())
