// Stand-in for the Google Mobile Ads SDK (not served on Maven Central): not an SDK class. The plain
// placeholder native ad the stand-in's AdLoader serves: a headline, a body naming the ad unit, a call
// to action, a coloured icon and image. Its first impression and its clicks go to the AdLoader's
// AdListener (onAdImpression, onAdClicked + onAdOpened), later on the main thread.
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdsStandIn;
import com.google.android.gms.ads.MediaContent;

import java.util.Collections;
import java.util.List;

public final class PlaceholderNativeAd extends NativeAd {
    private final String adUnitId;
    private final AdListener adListener;
    private PlaceholderImage icon;
    private PlaceholderImage image;
    private boolean destroyed;
    private boolean impressionReported;

    public PlaceholderNativeAd(String adUnitId, AdListener adListener) {
        this.adUnitId = adUnitId;
        this.adListener = adListener;
        this.icon = new PlaceholderImage(new ColorDrawable(Color.rgb(0x42, 0x85, 0xF4)));
        this.image = new PlaceholderImage(new ColorDrawable(Color.rgb(0xE0, 0xE0, 0xE0)));
    }

    @Override
    public String getHeadline() {
        return destroyed ? null : "Ad";
    }

    @Override
    public String getBody() {
        return destroyed ? null : "Placeholder native ad for " + adUnitId;
    }

    @Override
    public String getCallToAction() {
        return destroyed ? null : "Open";
    }

    @Override
    public Image getIcon() {
        return icon;
    }

    @Override
    public List<Image> getImages() {
        return image == null ? Collections.<Image>emptyList() : Collections.<Image>singletonList(image);
    }

    @Override
    public MediaContent getMediaContent() {
        final PlaceholderImage main = image;
        if (main == null) return null;
        return main::getDrawable;
    }

    @Override
    public String getPrice() {
        return null;
    }

    @Override
    public String getStore() {
        return null;
    }

    @Override
    public String getAdvertiser() {
        return null;
    }

    @Override
    public void destroy() {
        destroyed = true;
        icon = null;
        image = null;
    }

    /** Stand-in only: whether the app destroyed this ad. */
    public boolean isDestroyed() {
        return destroyed;
    }

    @Override
    void reportImpression() {
        if (destroyed || impressionReported) return;
        impressionReported = true;
        AdsStandIn.postToMain(() -> {
            if (adListener != null) adListener.onAdImpression();
        });
    }

    @Override
    void reportClick() {
        if (destroyed) return;
        AdsStandIn.postToMain(() -> {
            if (adListener != null) {
                adListener.onAdClicked();
                adListener.onAdOpened();
            }
        });
    }

    @Override
    public String toString() {
        return "PlaceholderNativeAd(" + adUnitId + ")";
    }

    private static final class PlaceholderImage extends Image {
        private final Drawable drawable;

        PlaceholderImage(Drawable drawable) {
            this.drawable = drawable;
        }

        @Override
        public Drawable getDrawable() {
            return drawable;
        }
    }
}
