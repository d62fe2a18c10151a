/*
 * Watches NetworkReload.reloadLiveData for one SplashActivity. While the value is true it does
 * nothing; on a false value it calls onReloadFinished and then detaches itself.
 */
package app.onboard;

import androidx.lifecycle.Observer;

import app.startup.NetworkReload;

import com.solrilin.nfctools.ui.onboard.SplashActivity;

public final class SplashChangeObserver implements Observer {
    public final SplashActivity activity;

    public SplashChangeObserver(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onChanged(Object value) {
        if (((Boolean) value).booleanValue()) {
            return;
        }
        this.activity.onReloadFinished();
        // Detaching after the callback means later false values cannot call onReloadFinished
        // again.
        NetworkReload.reloadLiveData.removeObserver(this);
    }
}
