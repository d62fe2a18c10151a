// Stand-in for the Google Mobile Ads SDK (not served on Maven Central): AdLoadCallback, the base of the
// full-screen load callbacks (interstitial, app open, rewarded).
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
