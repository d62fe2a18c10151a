/*
 * Bridges Vungle ad events to the adapter's mediation listeners. The adKind fixed at construction
 * picks the target: 0 sends events to the listener returned by j, any other value to the one
 * returned by k. Each forward reads the listener from the adapter again and skips it when null.
 * Some events are kind-specific: start and end reach only the k listener, as opened and closed,
 * while a banner click is reported as both clicked and opened.
 */
package app.ads4;

import android.util.Log;

import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.vungle.ads.B_2;
import com.vungle.ads.F_2;
import com.vungle.ads.W_2;
import com.vungle.ads.x1_2;
import com.vungle.mediation.VungleInterstitialAdapter;

public final class VungleAdListener implements B_2, W_2 {
    public final VungleInterstitialAdapter adapter;
    // 0 for banner ads, any other value for interstitial ads
    public final int adKind;

    public VungleAdListener(final VungleInterstitialAdapter adapter, final int adKind) {
        super();
        this.adKind = adKind;
        this.adapter = adapter;
    }

    private void onAdDismissed(final F_2 ad) {
    }

    private void onAdReady(final F_2 ad) {
    }

    private void onAdUnavailable(final F_2 ad) {
    }

    private void onAdWillPlay(final F_2 ad) {
    }

    @Override
    public final void onAdClicked(final F_2 ad) {
        // Default covers every non-zero kind; for example, adKind 1 makes a click call only k's
        // onAdClicked.
        switch (this.adKind) {
            default: {
                if (VungleInterstitialAdapter.k(this.adapter) != null) {
                    VungleInterstitialAdapter.k(this.adapter).onAdClicked(this.adapter);
                }
                return;
            }
            case 0: {
                if (VungleInterstitialAdapter.j(this.adapter) != null) {
                    VungleInterstitialAdapter.j(this.adapter).onAdClicked(this.adapter);
                    // Banners get no opened event from onAdStart, so a click also reports the ad
                    // as opened.
                    VungleInterstitialAdapter.j(this.adapter).onAdOpened(this.adapter);
                }
            }
        }
    }

    @Override
    public final void onAdEnd(final F_2 ad) {
        // Banners receive nothing here; only the k listener hears of the close.
        if (this.adKind != 0 && VungleInterstitialAdapter.k(this.adapter) != null) {
            VungleInterstitialAdapter.k(this.adapter).onAdClosed(this.adapter);
        }
    }

    @Override
    public final void onAdFailedToLoad(final F_2 ad, final x1_2 error) {
        // The SDK error is converted once, logged, and then the same AdError is forwarded.
        final AdError adError = VungleMediationAdapter.getAdError(error);
        Log.w(VungleMediationAdapter.TAG, adError.toString());
        switch (this.adKind) {
            default: {
                if (VungleInterstitialAdapter.k(this.adapter) != null) {
                    VungleInterstitialAdapter.k(this.adapter).onAdFailedToLoad(this.adapter, adError);
                }
                return;
            }
            case 0: {
                if (VungleInterstitialAdapter.j(this.adapter) != null) {
                    VungleInterstitialAdapter.j(this.adapter).onAdFailedToLoad(this.adapter, adError);
                }
            }
        }
    }

    @Override
    public final void onAdFailedToPlay(final F_2 ad, final x1_2 error) {
        // A playback failure is only logged and reaches no listener, whatever the kind.
        final AdError adError = VungleMediationAdapter.getAdError(error);
        Log.w(VungleMediationAdapter.TAG, adError.toString());
    }

    @Override
    public final void onAdImpression(final F_2 ad) {
    }

    @Override
    public final void onAdLeftApplication(final F_2 ad) {
        // Same routing as the other events: kind 0 to j, anything else to k.
        switch (this.adKind) {
            default: {
                if (VungleInterstitialAdapter.k(this.adapter) != null) {
                    VungleInterstitialAdapter.k(this.adapter).onAdLeftApplication(this.adapter);
                }
                return;
            }
            case 0: {
                if (VungleInterstitialAdapter.j(this.adapter) != null) {
                    VungleInterstitialAdapter.j(this.adapter).onAdLeftApplication(this.adapter);
                }
            }
        }
    }

    @Override
    public final void onAdLoaded(final F_2 ad) {
        switch (this.adKind) {
            default: {
                if (VungleInterstitialAdapter.k(this.adapter) != null) {
                    VungleInterstitialAdapter.k(this.adapter).onAdLoaded(this.adapter);
                }
                return;
            }
            case 0: {
                if (VungleInterstitialAdapter.j(this.adapter) != null) {
                    VungleInterstitialAdapter.j(this.adapter).onAdLoaded(this.adapter);
                }
            }
        }
    }

    @Override
    public final void onAdStart(final F_2 ad) {
        // Interstitials report opened when playback starts, matching the closed report in onAdEnd.
        if (this.adKind != 0 && VungleInterstitialAdapter.k(this.adapter) != null) {
            VungleInterstitialAdapter.k(this.adapter).onAdOpened(this.adapter);
        }
    }
}
