package app.billing

/**
 * App-wide switches held for the running process.
 */
class AppSettings {
    /** Set when the app goes to the background; the next resume shows an app open ad. */
    var shouldShowAppOpenAd: Boolean = false
}
