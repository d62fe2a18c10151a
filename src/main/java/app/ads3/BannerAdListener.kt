/*
 * Handles the load lifecycle of a banner AdView. On success it records the state, places the first
 * loaded banner into the manager's waiting container and starts a background reload. On failure it
 * records the state, clears the container, reports analytics and may retry. Success and failure
 * share manager.nativeRetryCount: a success resets it to 1 and each failure advances it.
 * Impressions are tracked with the ad unit and the request params.
 */
package app.ads3

import app.ads3.AdManager.Companion.showTestNotification
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.ViewGroup
import androidx.core.view.get
import app.analytics.AdBannerImpression as AdBannerImpressionEvent
import app.analytics.AdType
import app.analytics.AdsFailEvent
import app.analytics.LoadState
import app.coroutines.Analytics
import app.startup.AppUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import java.util.Date
import kotlin.jvm.internal.Ref

class BannerAdListener(
    val manager: AdManager,
    val container: ViewGroup?,
    val retryOnFail: Boolean,
    val maxRetries: Int,
    val onRetry: ((Int) -> Unit)?,
    val onLoaded: ((Boolean) -> Unit)?,
    val adViewHolder: Ref.ObjectRef<AdView?>,
    val adRequest: AdRequest,
    val adUnitId: String,
    val tag: String,
    val extras: BannerAdRequest,
) : AdListener() {
    override fun onAdLoaded() {
        // Resetting the counter to 1 makes the next run of failures start again from its first
        // retry.
        manager.nativeRetryCount.set(1)
        manager.adState.value?.purchaseFlow = LoadState.LOAD_SUCCESS
        // The same state object is posted again after its field changes, so observers see the new
        // purchaseFlow.
        manager.adState.postValue(manager.adState.value)
        adViewHolder.element?.apply {
            // Only the first banner to load is placed in a container. Later loads just replace
            // manager.bannerAdView.
            if (manager.bannerAdView == null) {
                manager.bannerAdView = this
                // If this is 1st load
                var container: ViewGroup? = null
                if (manager.bannerContainers.isNotEmpty()) {
                    // peek reads the head container without removing it from the manager's
                    // collection.
                    container = manager.bannerContainers.peek()
                }
                synchronized(manager) {
                    //add real ads
                    if (container == null) {
                        AppUtils.runOnMainThread {
                        }
                    } else if (container.childCount > 0) {
                        val adView = container[0] as? AdView
                        if (adView != null) {
                            // An AdView already in the container is swapped only when its hash
                            // code differs from that of the newly stored banner.
                            if (adView.hashCode() != manager.bannerAdView?.hashCode() ?: 0) {
                                AppUtils.runOnMainThread {
                                    manager.attachAdToContainer(
                                        container,
                                    )
                                }
                            } else {
                                Log.d("AdsManager", "Ads same")
                            }
                        } else {
                            AppUtils.runOnMainThread { manager.attachAdToContainer(container) }
                        }
                    } else {
                        AppUtils.runOnMainThread { manager.attachAdToContainer(container) }
                    }
                }
                //reload background banner
                manager.loadBannerAd(this@BannerAdListener.tag, adUnitId, null, onLoaded, extras, false, maxRetries, null)
            } else {
                // banner ad already exists
                manager.bannerAdView = this
            }
        }
        if (manager.debugLog) showTestNotification(
            manager.context, "Ads BANNER, status: Success, time: ${
                AppUtils.formatTime(Date())
            }"
        )
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        manager.adState.value?.purchaseFlow = LoadState.LOAD_FAIL
        manager.adState.postValue(manager.adState.value)
        // With a container, its first child is removed and onLoaded gets false. With no container,
        // onLoaded is not called.
        container?.apply {
            if (childCount > 0) {
                removeViewAt(0)
            }
            onLoaded?.invoke(false)
        }
        Analytics.track(
            AdsFailEvent(
                null,
                AdType.BANNER,
                adError.message,
                manager.bannerUnitId ?: ""
            )
        )
        if (manager.debugLog) showTestNotification(
            manager.context, "Ads BANNER, status: ${adError.message}, time: ${
                AppUtils.formatTime(Date())
            }"
        )
        // The counter is read before it is incremented. With maxRetries 3, failures that read 1, 2
        // and 3 retry, and the fourth failure reads 4 and stops.
        if (retryOnFail && manager.nativeRetryCount.getAndIncrement() <= maxRetries) {
            try {
                onRetry?.apply {
                    val retry = manager.nativeRetryCount
                    if (manager.debugLog) showTestNotification(
                        manager.context,
                        "Ads BANNER, status: Retrying ${retry.get() - 1}, time: ${
                            AppUtils.formatTime(Date())
                        }"
                    )
                    // The counter has already been incremented, so subtracting 1 gives the retry
                    // number, which is 1 on the first failure.
                    invoke(retry.get() - 1)
                }
                // The same AdView reloads the same request one second later on the main looper.
                Handler(Looper.getMainLooper()).postDelayed({
                    adViewHolder.element?.loadAd(adRequest)
                }, 1000)

            } catch (t: Throwable) {
                t.fillInStackTrace()
            }
        }
    }

    override fun onAdImpression() {
        Analytics.track(
            AdBannerImpressionEvent(adUnitId, extras.params)
        )
    }

    override fun onAdClicked() {
        super.onAdClicked()
    }

    override fun onAdOpened() {}
}
