/*
 * Runs with each loaded NativeAd and checks that the fragment's activity is alive and its view
 * still bound before inflating the ad layout into the container and binding the ad's assets.
 */
package app.dispatch

import android.view.LayoutInflater
import app.nfc.NativeAdBinder
import app.resources.LayoutResIds
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.solrilin.nfctools.ui.nfc.NfcToolsFragment

/**
 * Puts a loaded native ad into the home tab's ad container, or destroys it when the screen is
 * going away.
 */
class NfcToolsNativeAdHandler(private val target: NfcToolsFragment) : (NativeAd) -> Unit {
    override fun invoke(ad: NativeAd) {
        val x = target
        val activity = x.activity
        if (activity != null) {
            // A destroyed, finishing or configuration-changing activity gets no ad; the ad is
            // destroyed instead so its resources are released.
            if (!activity.isDestroyed && !activity.isFinishing && !activity.isChangingConfigurations) {
                val binding = x.binding
                if (binding != null) {
                    // The old views are removed first so a newer ad replaces the previous
                    // one instead of stacking under it.
                    binding.nativeAdsContainer.removeAllViews()
                    // The view is inflated without a parent and then attached by addView.
                    val adView = LayoutInflater.from(binding.nativeAdsContainer.context)
                        .inflate(
                            LayoutResIds.item_native_ads_nfc_tools, null
                        ) as NativeAdView
                    binding.nativeAdsContainer.addView(adView)
                    // Assets are bound after the view is attached to the container.
                    NativeAdBinder.bindNativeAd(adView, ad)
                }
            } else {
                ad.destroy()
            }
        }
    }
}
