package app.ads3

import app.ads3.AdManager.Companion.showTestNotification
import app.analytics.AdType
import app.analytics.AdsFailEvent
import app.analytics.LoadState
import app.coroutines.Analytics
import app.startup.AppUtils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import kotlin.math.pow

/**
 * Load callback for the rewarded ad. It stores the loaded ad on the manager, tracks retries in
 * rewardRetryCount and reports the result through onResult.
 */
class RewardedLoadListener(
    val manager: AdManager,
    val onResult: ((Boolean) -> Unit)?
) : RewardedAdLoadCallback() {
    override fun onAdLoaded(ad: RewardedAd) {
        super.onAdLoaded(ad)
        // Resets the retry counter to 1 before the notification below, so that message always
        // reads retry=1.
        manager.rewardRetryCount.set(1)

        AppUtils.logDebug("On Rewarded Ads Loaded")
        if (manager.debugLog) showTestNotification(
            manager.context,
            "Init RewardAds Success retry=${manager.rewardRetryCount.get()}"
        )

        manager.rewardedAd = ad

        // set on paid event listener
        ad.setOnPaidEventListener { }

        // The state object is changed in place, so posting the same instance again is what
        // notifies observers. postValue also works off the main thread.
        manager.adState.value?.verifyFlow = LoadState.LOAD_SUCCESS
        manager.adState.postValue(manager.adState.value)

        onResult?.invoke(true)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)

        // Reset the variable to null
        manager.rewardedAd = null

        AppUtils.logDebug("On Rewarded Ads Failed to load")
        if (manager.debugLog) showTestNotification(
            manager.context,
            "Init RewardAds Fail retry=${manager.rewardRetryCount.get()} - ${(manager.retryDelay * (2.0F.pow(manager.rewardRetryCount.get()))).toLong()}s"
        )
        Analytics.track(
            AdsFailEvent(
                null,
                AdType.REWARD,
                error.message,
                manager.rewardedUnitId.toString()
            )
        )
        manager.adState.value?.verifyFlow = LoadState.LOAD_FAIL_RETRY
        manager.adState.postValue(manager.adState.value)
        // Each failure moves the counter on, and this gives up once it reaches bannerDelay. The
        // fail state is posted, onResult gets false, and the counter goes back to 1.
        if (manager.rewardRetryCount.getAndIncrement() >= manager.bannerDelay) {
            manager.adState.value?.verifyFlow = LoadState.LOAD_FAIL
            manager.adState.postValue(manager.adState.value)
            onResult?.invoke(false)
            manager.rewardRetryCount.set(1)
            // retry limit reached: stop here unless retrying is enabled
            if (manager.noRetryOnFail) {
                if (manager.debugLog) showTestNotification(
                    manager.context,
                    "Init RewardAds Done by Fail"
                )
                return
            }
        }
        // Below the limit the ad is loaded again, and onResult gets the outcome of that load.
        manager.launchRetryCoroutine(manager.rewardRetryCount) {
            RewardedAd.load(
                manager.context,
                manager.rewardedUnitId.toString(),
                AdRequest.Builder().build(),
                RewardedLoadListener(manager, onResult)
            )
        }
    }

}
