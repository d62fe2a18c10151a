/*
 * Builds the vulcan_by_mod event, which carries only the given version string.
 */
package app.analytics

import analytics.AnalyticsEvent

class ModVersionEvent(version: String) : AnalyticsEvent(
    eventName = "vulcan_by_mod",
    eventParams = mapOf(
        "version" to version,
    )
)
