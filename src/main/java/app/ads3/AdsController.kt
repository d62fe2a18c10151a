/*
 * Whether ads may be requested, and ad start-up with an optional Boolean callback.
 */
package app.ads3

// What the application needs from its ad manager
interface AdsController {
    fun canRequestAds(): Boolean

    fun initAds(callback: ((Boolean) -> Unit)?)
}
