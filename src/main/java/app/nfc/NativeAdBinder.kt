/*
 * Registers a back-press handler that runs a given finish action, and fills a Google Mobile Ads
 * native ad layout from a loaded NativeAd. bindNativeAd first points the NativeAdView's asset
 * slots at child views found by id. It then sets text, images and visibility from the ad's fields,
 * and hands the ad to the view last. Both functions sit in the companion and keep no state.
 */
package app.nfc

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.resources.R
import app.startup.AppUtils
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

abstract class NativeAdBinder {
    companion object {
        // Handle back navigation
        fun registerBackCallback(activity: FragmentActivity, mFinishApp: () -> Unit) {
            val backCallback = BackPressedCallback(mFinishApp)

            // Passing the activity as lifecycle owner ties the callback to its lifecycle, so the
            // dispatcher drops it once the activity is destroyed.
            activity.onBackPressedDispatcher.addCallback(activity, backCallback)
        }

        // Bind Native Ad to NativeAdView
        fun bindNativeAd(adView: NativeAdView, nativeAd: NativeAd) {
            AppUtils.logDebug("headline: ${nativeAd.headline}", "Collection")
            // These slot assignments must run before the steps below, which read them; a missing
            // id leaves a slot null and the later ?. calls skip it.
            adView.headlineView = adView.findViewById<View>(R.id.title)
            adView.bodyView = adView.findViewById<View>(R.id.subTitle)
            adView.callToActionView = adView.findViewById<View>(R.id.nativeAdsAction)
            adView.iconView = adView.findViewById<View>(R.id.nativeAdsIcon)
            adView.imageView = adView.findViewById<View>(R.id.nativeAdsBody)

            (adView.headlineView as? TextView)?.text = nativeAd.headline
            val medias = nativeAd.mediaContent
            // mediaView is not assigned here, so media is set only if the layout's NativeAdView
            // already has one.
            if (medias != null) {
                adView.mediaView?.setMediaContent(medias)
            }

            adView.bodyView?.visibility =
                if (nativeAd.body == null) View.GONE else View.VISIBLE

            adView.callToActionView?.visibility = if (nativeAd.callToAction == null) View.GONE else View.VISIBLE

            // INVISIBLE rather than GONE keeps the icon's space in the layout when the ad has
            // none.
            adView.iconView?.visibility =
                if (nativeAd.icon == null) View.INVISIBLE else View.VISIBLE

            // Price, store and advertiser slots are not mapped above, so these lines act only on
            // slots set elsewhere.
            adView.priceView?.visibility =
                if (nativeAd.price == null) View.GONE else View.VISIBLE

            adView.storeView?.visibility =
                if (nativeAd.store == null) View.GONE else View.VISIBLE

            adView.advertiserView?.visibility =
                if (nativeAd.advertiser == null) View.GONE else View.VISIBLE

            (adView.bodyView as? TextView)?.text = nativeAd.body

            (adView.callToActionView as? TextView)?.text = nativeAd.callToAction

            (adView.iconView as? ImageView)?.setImageDrawable(nativeAd.icon?.drawable)

            // Only the first image is shown; with no images the image view keeps whatever it held.
            nativeAd.images.firstOrNull()?.let {
                (adView.imageView as? ImageView)?.setImageDrawable(it.drawable)
            }

            // Called after every slot is filled so the ad is registered with a complete view.
            adView.setNativeAd(nativeAd)
        }
    }
}
