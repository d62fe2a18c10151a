/*
 * Reacts to the Vungle SDK initialization result for an interstitial request. Failure goes
 * straight to the MediationInterstitialListener given at construction and is then logged. Success
 * creates the interstitial object for the placement with the stored config, stores it on the
 * adapter through n, attaches a VungleAdListener of kind 1 and starts loading.
 */
package app.ads4;

import android.content.Context;
import android.util.Log;

import com.google.ads.mediation.vungle.VungleInitializer;
import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.vungle.ads.V_2;
import com.vungle.ads.e;
import com.vungle.mediation.VungleInterstitialAdapter;

public final class InterstitialInitListener implements VungleInitializer.VungleInitializationListener {
    public final VungleInterstitialAdapter adapter;
    public final e adConfig;
    public final Context context;
    public final MediationInterstitialListener listener;
    public final String placementId;

    public InterstitialInitListener(final VungleInterstitialAdapter adapter, final Context context, final String placementId, final e adConfig, final MediationInterstitialListener listener) {
        super();
        this.adapter = adapter;
        this.context = context;
        this.placementId = placementId;
        this.adConfig = adConfig;
        this.listener = listener;
    }

    @Override
    public final void onInitializeError(final AdError error) {
        // The listener captured at construction is used directly, not one read back from the
        // adapter, and it is not checked for null.
        this.listener.onAdFailedToLoad(this.adapter, error);
        Log.w(VungleMediationAdapter.TAG, error.toString());
    }

    @Override
    public final void onInitializeSuccess() {
        VungleInterstitialAdapter.n(this.adapter, new V_2(this.context, this.placementId, this.adConfig));
        // i returns the object n just stored; the listener must be set before load so load events
        // are delivered.
        VungleInterstitialAdapter.i(this.adapter).setAdListener(new VungleAdListener(this.adapter, 1));
        VungleInterstitialAdapter.i(this.adapter).load(null);
    }
}
