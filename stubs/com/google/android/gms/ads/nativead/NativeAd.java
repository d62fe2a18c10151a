// Stand-in for the Google Mobile Ads SDK (not served on Maven Central): NativeAd, its assets (headline,
// body, call to action, icon, images, media, price, store, advertiser), destroy(), and the
// OnNativeAdLoadedListener an AdLoader hands loaded ads to. The ads the stand-in serves are
// PlaceholderNativeAd.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

import java.util.List;

public abstract class NativeAd {
    public NativeAd() {
    }

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract Image getIcon();

    public abstract List<Image> getImages();

    public abstract MediaContent getMediaContent();

    public abstract String getPrice();

    public abstract String getStore();

    public abstract String getAdvertiser();

    public abstract void destroy();

    /** Called by NativeAdView when the ad it shows is on screen (stand-in hook, package only). */
    void reportImpression() {
    }

    /** Called by NativeAdView when one of the ad's asset views is tapped (stand-in hook, package only). */
    void reportClick() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
