// Stand-in for the Google Mobile Ads SDK (not served on Maven Central): RewardedAd.load and
// setOnPaidEventListener (the app loads rewarded ads but never shows one). load fills the request with
// a placeholder ad and calls the callback later on the main thread, or fails it when
// AdsStandIn.failNextLoads says so.
package com.google.android.gms.ads.rewarded;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdsStandIn;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;

public abstract class RewardedAd {
    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            RewardedAdLoadCallback loadCallback) {
        if (context == null) throw new NullPointerException("Context cannot be null.");
        if (loadCallback == null) throw new NullPointerException("LoadCallback cannot be null.");
        final LoadAdError error = adRequest == null
                ? AdsStandIn.invalidRequest("no AdRequest.")
                : AdsStandIn.takeLoadOutcome("rewarded", adUnitId);
        AdsStandIn.postToMain(() -> {
            if (error != null) loadCallback.onAdFailedToLoad(error);
            else loadCallback.onAdLoaded(new Placeholder());
        });
    }

    public abstract void setOnPaidEventListener(OnPaidEventListener listener);

    private static final class Placeholder extends RewardedAd {
        private OnPaidEventListener paidListener;

        @Override
        public void setOnPaidEventListener(OnPaidEventListener listener) {
            // Only stored: this stub never calls the listener, unlike the SDK, which reports each
            // paid event of a shown ad.
            this.paidListener = listener;
        }
    }
}
