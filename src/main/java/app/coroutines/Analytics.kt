/*
 * Each event is first recorded in a list; then, if sending is enabled, its parameters are copied
 * into a Bundle as strings and passed to Firebase Analytics.
 */
package app.coroutines

import analytics.AnalyticsEvent
import android.os.Bundle
import app.startup.log2
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The app's one event logger: every screen hands its AnalyticsEvent here, and it is sent to
 * Firebase Analytics once the application has set up the analytics module.
 */
object Analytics {

    /** Set by BaseApplication.onCreate from createAnalyticsModule(). */
    @JvmStatic
    var firebaseAnalytics: FirebaseAnalytics? = null

    /** When false, nothing is sent. */
    @JvmStatic
    var enabled: Boolean = true

    /** Every event logged in this process, oldest first. */
    @JvmStatic
    val loggedEvents: MutableList<AnalyticsEvent> = mutableListOf()

    @JvmStatic
    fun logEvent(event: AnalyticsEvent) {
        // Recorded before the enabled check, so disabled events still appear; the lock guards
        // concurrent callers.
        synchronized(loggedEvents) { loggedEvents.add(event) }
        if (!enabled) return
        val bundle = Bundle()
        for ((key, value) in event.eventParams) {
            log2("firebase ${event.eventName} - $key - $value")
            bundle.putString(key, value)
        }
        // With no FirebaseAnalytics set yet, the event is not sent here but stays in loggedEvents.
        firebaseAnalytics?.logEvent(event.eventName, bundle)
    }

    /**
     * log and track do exactly what logEvent does.
     */
    @JvmStatic
    fun log(event: AnalyticsEvent) = logEvent(event)

    @JvmStatic
    fun track(event: AnalyticsEvent) = logEvent(event)

    /** A purchase is logged like any other event; isLifetime marks a one-time product. */
    @JvmStatic
    fun logPurchaseEvent(event: AnalyticsEvent, isLifetime: Boolean) {
        // isLifetime appears only in this debug line; the sent event is unchanged.
        log2("purchase ${event.eventName} lifetime=$isLifetime")
        logEvent(event)
    }
}
