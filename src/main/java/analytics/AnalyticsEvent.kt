package analytics

/** An event the app logs: its name and its parameters. */
open class AnalyticsEvent(val eventName: String, val eventParams: Map<String, String> = emptyMap())
