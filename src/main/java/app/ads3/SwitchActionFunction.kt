/*
 * Defers an AdManager ad load as a callable function, choosing the ad type by an integer code.
 */
package app.ads3


internal class SwitchActionFunction(
    private val owner: AdManager, private val callback: ((Boolean) -> Unit)?, private val action: Int
) : () -> Unit {

    override fun invoke() {
        // Any code other than 0 or 1, including negative values, loads an app-open ad.
        when (action) {
            0 -> {
                owner.loadRewardedAd(callback)
            }
            1 -> {
                owner.loadInterstitialAd(callback)
            }
            else -> {
                owner.loadAppOpenAd(callback)
            }
        }
    }
}
