/*
 * A one-shot observer of AdManager.adState that waits for the app-open load result that
 * AppOpenLoadCallback writes to restoreFlow. LOAD_SUCCESS shows the ad on the activity, and
 * LOAD_FAIL passes false to onFailed. In both cases it unregisters itself, while other states such
 * as LOAD_FAIL_RETRY leave it registered.
 */
package app.ads3

import android.app.Activity
import androidx.lifecycle.Observer
import app.analytics.LoadState
import app.analytics.PurchaseFlowState
import com.solrilin.nfctools.ui.onboard.SplashActivity

class LoadStateObserver(
    private val adManager: AdManager,
    activity: SplashActivity,
    private val onLoaded: ((Boolean) -> Unit)?,
    private val onReady: (() -> Unit)?,
    private val onFailed: ((Boolean) -> Unit)?,
) : Observer<PurchaseFlowState> {

    private val activity: Activity = activity
    override fun onChanged(t: PurchaseFlowState) {
        val flag = t.restoreFlow
        if (flag == LoadState.LOAD_SUCCESS) {
            adManager.showAppOpenAd(activity, onLoaded, onReady, onFailed)
            adManager.adState.removeObserver(this)
        } else if (flag == LoadState.LOAD_FAIL) {
            onFailed?.invoke(false)
            adManager.adState.removeObserver(this)
        }
    }
}
