/*
 * Reports native ad load results through the consumeFlow field of AdManager.adState and logs
 * analytics. A failed load publishes LOAD_FAIL, calls onLoaded with false, logs an AdsFailEvent
 * and records an exception carrying the error code. A successful load only publishes LOAD_SUCCESS
 * and does not call onLoaded. Impressions are logged with the ad unit id and impressionData's
 * extra tracking info.
 */
package app.ads3

import app.analytics.AdNativeImpression
import app.analytics.AdType
import app.analytics.AdsFailEvent
import app.analytics.LoadState
import app.coroutines.Analytics
import app.startup.AppUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

// ---- NativeAd Listener --------------------------------------------------
class NativeAdListener(
    private val adManager: AdManager,
    private val onLoaded: ((Boolean) -> Unit)?,
    private val adUnitId: String,
    private val impressionData: NativeExtraTrackingInfo,
    onFail: (() -> Unit)?
) : AdListener() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        val adState = adManager.adState
        adState.value?.consumeFlow = LoadState.LOAD_FAIL
        // Posting the same mutated object still delivers it to observers, so the change to
        // consumeFlow is seen even though the reference is unchanged.
        adState.postValue(adState.value)

        onLoaded?.invoke(false)

        Analytics.logEvent(
            AdsFailEvent(
                adType = AdType.NATIVE,
                message = loadAdError.message,
                typeAd = adManager.nativeUnitId.toString()
            )
        )
        AppUtils.logException(IllegalStateException("Ad failed to load, errorCode=${loadAdError.code}"))
    }

    override fun onAdImpression() {
        val extraTrackingInfo = impressionData.impressionExtraTrackingInfo
        Analytics.logEvent(
            AdNativeImpression(
                adUnitId,
                extraTrackingInfo
            )
        )
    }

    override fun onAdClicked() {
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        val adState = adManager.adState
        adState.value?.consumeFlow = LoadState.LOAD_SUCCESS
        adState.postValue(adState.value)
    }
}
