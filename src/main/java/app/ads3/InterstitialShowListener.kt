/*
 * Reacts to an interstitial being shown, dismissed or failing to show. Show and close are relayed
 * to manager.pendingShow. After a dismissal or a show failure the next interstitial is loaded,
 * with onDismiss passed on as that load's callback.
 */
package app.ads3

import app.startup.AppUtils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class InterstitialShowListener(
    val manager: AdManager,
    val onDismiss: ((Boolean) -> Unit)?
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        AppUtils.logDebug("On InterstitialAds closed")
        // pendingShow hears that the ad closed before the next load starts.
        manager.pendingShow?.onClosed()

        //reload next ads
        manager.loadInterstitialAd(onDismiss)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        AppUtils.logDebug("Failed to show interstitial ads")

        // Reset the variable to null
        manager.interstitialAd = null

        // Attempt to load a new interstitial ad
        manager.loadInterstitialAd(onDismiss)

        // log error details
        AppUtils.logCustomKey(
            "InterstitialAds_onAdFailedToShowFullScreenContent",
            "mess = ${adError.message} -domain = ${adError.domain} - code = ${adError.code} - cause = ${adError.cause?.toString()}- error = $adError - adsId = ${manager.interstitialUnitId}"
        )
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        AppUtils.logDebug("On InterstitialAds showed")
        manager.pendingShow?.onShown()
        // The shown ad is cleared at once, since an interstitial ad object can be shown only once.
        manager.interstitialAd = null
    }

    override fun onAdClicked() {
        super.onAdClicked()
    }
}
