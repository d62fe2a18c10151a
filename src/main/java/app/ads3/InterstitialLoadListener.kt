package app.ads3

import app.ads3.AdManager.Companion.showTestNotification
import app.analytics.AdType
import app.analytics.AdsFailEvent
import app.analytics.LoadState
import app.coroutines.Analytics
import app.startup.AppUtils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlin.math.pow

/**
 * Load callback for the interstitial ad. Its retry counter is interstitialRetryCount.
 */
class InterstitialLoadListener(
    val manager: AdManager,
    val onLoaded: ((Boolean) -> Unit)?,
) : InterstitialAdLoadCallback() {

    override fun onAdLoaded(ad: InterstitialAd) {
        super.onAdLoaded(ad)

        if (manager.debugLog) showTestNotification(
            manager.context,
            "Init InterstitialAds Success retry=${manager.interstitialRetryCount.get()}"
        )
        AppUtils.logDebug("On InterstitialAds Loaded")
        // Reset after the notification, so the success message shows the retry count that finally
        // succeeded.
        manager.interstitialRetryCount.set(1)

        // Update the interstitialAd variable with the newly loaded ad
        manager.interstitialAd = ad

        // set on paid event listener
        ad.setOnPaidEventListener { }

        // Set the fullScreenContentCallback to handle ad events
        manager.interstitialAd?.fullScreenContentCallback =
            InterstitialShowListener(manager, onLoaded)

        // The state object is changed in place and posted again so observers are notified.
        manager.adState.value?.purchaseFlow = LoadState.LOAD_SUCCESS
        manager.adState.postValue(manager.adState.value)

        onLoaded?.invoke(true)
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        super.onAdFailedToLoad(adError)

        Analytics.track(
            AdsFailEvent(
                null,
                AdType.INTER,
                adError.message,
                manager.interstitialUnitId
            )
        )
        if (manager.debugLog) showTestNotification(
            manager.context,
            "Init InterstitialAds Fail retry=${manager.interstitialRetryCount.get()} - ${(manager.retryDelay * (2.0F.pow(manager.interstitialRetryCount.get()))).toLong()}s"
        )

        AppUtils.logDebug("On InterstitialAds Failed to load")
        AppUtils.logCustomKey(
            "InterstitialAds_failed_to_load",
            "mess = ${adError.message} -domain = ${adError.domain} - code = ${adError.code}" +
                    " - responseInfo = ${adError.responseInfo?.toString()} - cause = ${adError.cause?.toString()}" +
                    "- error = $adError - adsId = ${manager.interstitialUnitId}"
        )

        // Reset the variable to null
        manager.interstitialAd = null

        // LOAD_FAIL_RETRY is posted first. It is replaced by LOAD_FAIL right after if the limit is
        // reached.
        manager.adState.value?.purchaseFlow = LoadState.LOAD_FAIL_RETRY
        manager.adState.postValue(manager.adState.value)
        // Each failure moves the counter on; the limit is it reaching bannerDelay. The counter is
        // reset to 1, so if the code goes on it starts a fresh retry chain.
        if (manager.interstitialRetryCount.getAndIncrement() >= manager.bannerDelay) {
            manager.adState.value?.purchaseFlow = LoadState.LOAD_FAIL
            manager.adState.postValue(manager.adState.value)
            onLoaded?.invoke(false)
            manager.interstitialRetryCount.set(1)
            // retry limit reached: stop here unless retrying is enabled
            if (manager.noRetryOnFail) {
                if (manager.debugLog) showTestNotification(
                    manager.context,
                    "Init InterstitialAds Done by Fail"
                )
                // Ends here when noRetryOnFail is true. When it is false, the code falls through
                // and starts another retry run.
                return
            }
        }
        // Below the limit the ad is loaded again, and onLoaded gets the outcome of that load.
        manager.launchRetryCoroutine(manager.interstitialRetryCount) {
            InterstitialAd.load(
                manager.context,
                manager.interstitialUnitId,
                AdRequest.Builder().build(),
                InterstitialLoadListener(manager, onLoaded)
            )
        }
    }
}
