// Stand-in for the Google Mobile Ads SDK (not served on Maven Central): AdListener, the banner and
// native ad events (loaded, failed, impression, clicked, opened), called on the main thread.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdImpression() {
    }

    public void onAdClicked() {
    }

    public void onAdOpened() {
    }
}
