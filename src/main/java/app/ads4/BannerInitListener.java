/*
 * Reacts to the Vungle SDK initialization result for a banner request on a
 * VungleInterstitialAdapter. On failure it logs and forwards the error to the listener the adapter
 * returns from j, when one is set. On success it builds a RelativeLayout container sized from the
 * requested AdSize, creates the banner object for the placement, attaches a banner-mode
 * VungleAdListener, centers the banner in the container and starts loading. Each adapter accessor
 * reads back what the preceding setter stored, so the steps must run in this order.
 */
package app.ads4;

import android.content.Context;
import android.util.Log;
import android.widget.RelativeLayout;

import com.google.ads.mediation.vungle.VungleInitializer;
import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdSize;
import com.vungle.ads.j1;
import com.vungle.ads.w1_2;
import com.vungle.mediation.VungleInterstitialAdapter;

public final class BannerInitListener implements VungleInitializer.VungleInitializationListener {
    public final VungleInterstitialAdapter adapter;
    public final AdSize adSize;
    public final j1 bannerSize;
    public final Context context;
    public final String placementId;

    public BannerInitListener(final VungleInterstitialAdapter adapter, final Context context, final AdSize adSize, final j1 bannerSize, final String placementId) {
        super();
        this.adapter = adapter;
        this.context = context;
        this.adSize = adSize;
        this.bannerSize = bannerSize;
        this.placementId = placementId;
    }

    @Override
    public final void onInitializeError(final AdError error) {
        Log.w(VungleMediationAdapter.TAG, error.toString());
        // j is read again before use and skipped when null, so an error with no listener is only
        // logged.
        if (VungleInterstitialAdapter.j(this.adapter) != null) {
            VungleInterstitialAdapter.j(this.adapter).onAdFailedToLoad(this.adapter, error);
        }
    }

    @Override
    public final void onInitializeSuccess() {
        VungleInterstitialAdapter.m(this.adapter, new RelativeLayout(this.context));
        int heightInPixels = this.adSize.getHeightInPixels(this.context);
        // Example of the fallback: a banner height of 50 at density 2.75 gives 137.5, which
        // Math.round turns into 138 pixels.
        if (heightInPixels <= 0) {
            // Fall back to the banner size scaled by the screen density
            heightInPixels = Math.round(this.bannerSize.getHeight() * this.context.getResources().getDisplayMetrics().density);
        }
        // The width always comes from the AdSize; only the height has a fallback.
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.adSize.getWidthInPixels(this.context), heightInPixels);
        // h returns the container stored by m above, so m must run first.
        VungleInterstitialAdapter.h(this.adapter).setLayoutParams(layoutParams);
        VungleInterstitialAdapter.l(this.adapter, new w1_2(this.context, this.placementId, this.bannerSize));
        // Kind 0 routes this listener's events to the banner side of the adapter; l must have
        // stored the ad before g is read here.
        VungleInterstitialAdapter.g(this.adapter).setAdListener(new VungleAdListener(this.adapter, 0));
        // -2 is WRAP_CONTENT, and rules 14 and 15 with -1 (TRUE) center the ad horizontally and
        // vertically in the container.
        final RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-2, -2);
        layoutParams2.addRule(14, -1);
        layoutParams2.addRule(15, -1);
        VungleInterstitialAdapter.h(this.adapter).addView(VungleInterstitialAdapter.g(this.adapter), layoutParams2);
        // Loading starts only after the listener is attached, so load results reach it.
        VungleInterstitialAdapter.g(this.adapter).load(null);
    }
}
