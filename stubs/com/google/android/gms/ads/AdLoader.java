// Stand-in for the Google Mobile Ads SDK (not served on Maven Central): AdLoader and its Builder for
// native ads. loadAd fills the request with a placeholder NativeAd and, later on the main thread, hands
// it to the OnNativeAdLoadedListener and calls AdListener.onAdLoaded; AdsStandIn.failNextLoads makes
// it call onAdFailedToLoad instead.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.PlaceholderNativeAd;

/**
 * Builds a native-ad loader whose loadAd fetches nothing. The SDK requests an ad over the network,
 * but here each valid request gets a PlaceholderNativeAd. The NativeAdOptions passed to the
 * builder are stored but never applied, whereas the SDK applies them to the loaded ad.
 */
public class AdLoader {
    private final Context context;
    private final String adUnitId;
    private final AdListener adListener;
    private final NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;
    private final NativeAdOptions nativeAdOptions;

    AdLoader(Builder builder) {
        this.context = builder.context;
        this.adUnitId = builder.adUnitId;
        this.adListener = builder.adListener;
        this.nativeAdLoadedListener = builder.nativeAdLoadedListener;
        this.nativeAdOptions = builder.nativeAdOptions;
    }

    public void loadAd(AdRequest adRequest) {
        final LoadAdError error;
        if (adRequest == null || nativeAdLoadedListener == null) {
            error = AdsStandIn.invalidRequest("no request, or no native ad format set on the AdLoader.");
        } else {
            error = AdsStandIn.takeLoadOutcome("native", adUnitId);
        }
        AdsStandIn.postToMain(() -> {
            if (error != null) {
                if (adListener != null) adListener.onAdFailedToLoad(error);
                return;
            }
            NativeAd ad = new PlaceholderNativeAd(adUnitId, adListener);
            nativeAdLoadedListener.onNativeAdLoaded(ad);
            if (adListener != null) adListener.onAdLoaded();
        });
    }

    public static class Builder {
        private final Context context;
        private final String adUnitId;
        private AdListener adListener;
        private NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;
        private NativeAdOptions nativeAdOptions;

        public Builder(Context context, String adUnitId) {
            if (context == null) throw new NullPointerException("context cannot be null");
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdLoadedListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            this.nativeAdOptions = options;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
