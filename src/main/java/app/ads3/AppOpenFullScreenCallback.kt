/*
 * Forwards app-open ad full-screen events to AdManager's shared state and to the caller's optional
 * callbacks. Showing sets openAdShown. Dismissal clears the ad and that flag, then requests the
 * next ad before calling onDismissed.
 */
package app.ads3

import app.startup.AppUtils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

// ---- FullScreenCallback -------------------------------------------------
class AppOpenFullScreenCallback(
    private val adManager: AdManager,
    private val onFailed: ((Boolean) -> Unit)?,
    private val onDismissed: (() -> Unit)?,
    private val onShown: ((Boolean) -> Unit)?,
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        AppUtils.logDebug("Open app ads: onAdDismissedFullScreenContent.", "CUSTOM_LOG")
        with(adManager) {
            appOpenAd = null
            openAdShown = false
            loadAppOpenAd(onFailed)
            onDismissed?.invoke()
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        AppUtils.logDebug("Open app ads: onAdFailedToShowFullScreenContent.", "CUSTOM_LOG")
        with(adManager){
            loadAppOpenAd(onFailed)
            // Unlike dismissal, a failed show leaves appOpenAd set, requests a new load and
            // reports false to both onFailed and onShown.
            onFailed?.invoke(false)
            onShown?.invoke(false)
        }
    }

    override fun onAdShowedFullScreenContent() {
        AppUtils.logDebug("Open app ads: onAdShowedFullScreenContent.", "CUSTOM_LOG")
        adManager.openAdShown = true
        onShown?.invoke(true)
    }
}
