/*
 * Handles the result of an app-open ad load. On success it stores the ad and its load time in
 * AdManager, resets the retry counter to 1 and publishes LOAD_SUCCESS in restoreFlow. On failure
 * it logs an analytics event, publishes LOAD_FAIL_RETRY and schedules another attempt through
 * launchRetryCoroutine. The shared appOpenRetryCount counts attempts across these callbacks, and
 * once it reaches bannerDelay the failure is reported as final.
 */
package app.ads3

import android.widget.Toast
import app.analytics.AdType
import app.analytics.AdsFailEvent
import app.analytics.LoadState
import app.coroutines.Analytics
import app.startup.AppUtils
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlin.math.pow

// ---- AppOpenAdCallback ---------------------------------------------------

class AppOpenLoadCallback(
    private val adManager: AdManager,
    private val onLoaded: ((Boolean) -> Unit)?,
) : AppOpenAd.AppOpenAdLoadCallback() {

    override fun onAdLoaded(ad: AppOpenAd) {
        super.onAdLoaded(ad)
        with(adManager) {

            if (debugLog) AdManager.showTestNotification(context, "Init OpenAppAds Success retry=${appOpenRetryCount.get()}")
            AppUtils.logDebug("Open app ads: onAdLoaded", "CUSTOM_LOG")
            // Resetting to 1 lets the next run of failures count toward bannerDelay from the
            // start.
            appOpenRetryCount.set(1)
            ad.setOnPaidEventListener { }
            appOpenAd = ad
            appOpenLoadTime = System.currentTimeMillis()
            adState.value?.restoreFlow = LoadState.LOAD_SUCCESS
            // Assigning the same mutated object back is what notifies LiveData observers, such as
            // LoadStateObserver, of the new restoreFlow.
            adState.value = adState.value
            onLoaded?.invoke(true)
        }
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        with(adManager) {

            appOpenAd = null
            Analytics.logEvent(AdsFailEvent(adType = AdType.OPEN, message = loadAdError.message, typeAd = appOpenUnitId.toString()))
            if (debugLog) {

                AdManager.showTestNotification(
                    context,
                    "Init OpenAppAds Fail retry=${appOpenRetryCount.get()} - ${
                        (2f.pow(
                            appOpenRetryCount.get()
                        ) * retryDelay).toLong()
                    }s"
                )
            }

            adState.value?.restoreFlow = LoadState.LOAD_FAIL_RETRY
            adState.postValue(adState.value)

            // getAndIncrement compares the count from before the increment. With bannerDelay 3,
            // failures at counts 1 and 2 only retry. The failure at count 3 publishes LOAD_FAIL,
            // passes false to onLoaded and resets the counter to 1.
            if (appOpenRetryCount.getAndIncrement() >= bannerDelay) {

                adState.value?.restoreFlow = LoadState.LOAD_FAIL
                adState.postValue(adState.value)

                onLoaded?.invoke(false)
                appOpenRetryCount.set(1)
                // When noRetryOnFail is true the method stops here. When it is false, retries go
                // on with the reset counter.
                if (noRetryOnFail) {
                    if (debugLog) {
                        Toast.makeText(
                            context,
                            "Init OpenAppAds ${"Done by Fail"}",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    return
                }
            }
            launchRetryCoroutine(appOpenRetryCount, SwitchActionFunction(adManager, onLoaded, 2))
            AppUtils.log2("Open app ads: loadAdError = ${loadAdError.responseInfo}")
        }
    }

}
