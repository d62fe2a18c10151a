// Stand-in for the Google Mobile Ads SDK (not served on Maven Central): AppOpenAd and its
// AppOpenAdLoadCallback. load fills the request with a placeholder ad and calls the callback later on
// the main thread (or fails it when AdsStandIn.failNextLoads says so); show(activity) calls
// onAdShowedFullScreenContent then onAdDismissedFullScreenContent.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdsStandIn;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.FullScreenShow;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;

/**
 * Loads and shows app-open ads without any network request or ad screen. Unlike the SDK, a filled
 * load hands back a Placeholder whose show opens nothing and reports the ad dismissed right after
 * reporting it shown.
 */
public abstract class AppOpenAd {
    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            AppOpenAdLoadCallback loadCallback) {
        if (context == null) throw new NullPointerException("Context cannot be null.");
        if (loadCallback == null) throw new NullPointerException("LoadCallback cannot be null.");
        final LoadAdError error = adRequest == null
                ? AdsStandIn.invalidRequest("no AdRequest.")
                : AdsStandIn.takeLoadOutcome("app_open", adUnitId);
        AdsStandIn.postToMain(() -> {
            if (error != null) loadCallback.onAdFailedToLoad(error);
            else loadCallback.onAdLoaded(new Placeholder());
        });
    }

    public abstract FullScreenContentCallback getFullScreenContentCallback();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void setOnPaidEventListener(OnPaidEventListener listener);

    public abstract void show(Activity activity);

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }

    private static final class Placeholder extends AppOpenAd {
        private FullScreenContentCallback callback;
        private OnPaidEventListener paidListener;
        private final FullScreenShow showing = new FullScreenShow(this::getFullScreenContentCallback);

        @Override
        public FullScreenContentCallback getFullScreenContentCallback() {
            return callback;
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void setOnPaidEventListener(OnPaidEventListener listener) {
            // Kept but never called in this stub, whereas the SDK reports the ad's revenue to this
            // listener.
            this.paidListener = listener;
        }

        @Override
        public void show(Activity activity) {
            showing.show(activity);
        }
    }
}
