// Stand-in for the Google Mobile Ads SDK (not served on Maven Central): not an SDK class. What showing a
// full-screen placeholder ad (interstitial, app open) does: later on the main thread the callback hears
// onAdShowedFullScreenContent, then onAdDismissedFullScreenContent (the placeholder closes at once). An
// ad shows once; a second show, or a show without an activity, gets onAdFailedToShowFullScreenContent.
package com.google.android.gms.ads;

import android.app.Activity;

public final class FullScreenShow {
    public static final int ERROR_CODE_AD_REUSED = 1;
    public static final int ERROR_CODE_APP_NOT_FOREGROUND = 3;

    /** Where the ad's current callback is read from, at the time each event is delivered. */
    public interface CallbackHolder {
        FullScreenContentCallback getFullScreenContentCallback();
    }

    private final CallbackHolder holder;
    private boolean shown;

    public FullScreenShow(CallbackHolder holder) {
        this.holder = holder;
    }

    public void show(Activity activity) {
        final AdError error;
        if (shown) {
            error = new AdError(ERROR_CODE_AD_REUSED, "The ad has already been shown.", AdsStandIn.DOMAIN);
        } else if (activity == null || activity.isFinishing()) {
            error = new AdError(ERROR_CODE_APP_NOT_FOREGROUND, "The app is not in the foreground.", AdsStandIn.DOMAIN);
        } else {
            error = null;
            shown = true;
        }
        AdsStandIn.postToMain(() -> {
            FullScreenContentCallback callback = holder.getFullScreenContentCallback();
            if (error != null) {
                if (callback != null) callback.onAdFailedToShowFullScreenContent(error);
                return;
            }
            if (callback != null) callback.onAdShowedFullScreenContent();
            AdsStandIn.postToMain(() -> {
                FullScreenContentCallback current = holder.getFullScreenContentCallback();
                if (current != null) current.onAdDismissedFullScreenContent();
            });
        });
    }
}
