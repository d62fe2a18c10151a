// Stand-in for the Google Mobile Ads SDK (not served on Maven Central): NativeAdView, the layout root
// that holds a native ad's asset views. setNativeAd registers the ad: the first time the view is on
// screen counts as the ad's impression, and a tap on an asset view as its click.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public final class NativeAdView extends FrameLayout {
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private View iconView;
    private View imageView;
    private MediaView mediaView;
    private View priceView;
    private View storeView;
    private View advertiserView;
    private NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public View getBodyView() {
        return bodyView;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public View getIconView() {
        return iconView;
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public View getImageView() {
        return imageView;
    }

    public void setImageView(View view) {
        imageView = view;
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    public void setMediaView(MediaView view) {
        mediaView = view;
    }

    public View getPriceView() {
        return priceView;
    }

    public void setPriceView(View view) {
        priceView = view;
    }

    public View getStoreView() {
        return storeView;
    }

    public void setStoreView(View view) {
        storeView = view;
    }

    public View getAdvertiserView() {
        return advertiserView;
    }

    public void setAdvertiserView(View view) {
        advertiserView = view;
    }

    public void setNativeAd(NativeAd ad) {
        this.nativeAd = ad;
        View[] assets = {headlineView, bodyView, callToActionView, iconView, imageView, mediaView,
                priceView, storeView, advertiserView};
        for (View asset : assets) {
            if (asset == null) continue;
            asset.setOnClickListener(ad == null ? null : v -> {
                NativeAd current = nativeAd;
                if (current != null) current.reportClick();
            });
        }
        reportImpressionIfShown();
    }

    private void reportImpressionIfShown() {
        NativeAd ad = nativeAd;
        // An impression counts here once the view is attached and its own visibility is VISIBLE,
        // checked only then and on setNativeAd, unlike the SDK, which waits until the ad is
        // actually visible on screen.
        if (ad != null && isAttachedToWindow() && getVisibility() == VISIBLE) ad.reportImpression();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        reportImpressionIfShown();
    }
}
