/*
 * Every method defaults to a no-op, so implementers override only the events they need.
 */
package app.ads3

// Banner load events handed to a screen
interface BannerListener {
    fun onAdLoaded() {}

    fun onAdFailed(code: Int, key: String?) {}

    fun onAdClicked() {}
}
