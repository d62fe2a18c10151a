/*
 * Handles asynchronous results in one of two modes chosen at construction.
 */
package app.onboard

import app.analytics.PurchaseFlowState2
import com.solrilin.nfctools.ui.onboard.SplashActivity

class SplashResultHandler(private val activity: SplashActivity, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // Mode 0 expects a PurchaseFlowState2 and requests ads when it is premium or loading.
        if (mode == 0) {
            val state = result as PurchaseFlowState2
            if (state.isPremium || state.isLoading) {
                activity.requestAds()
            }
        } else {
            // Any other mode expects a Boolean, and on false it opens the next screen and finishes
            // this one.
            if (!(result as Boolean)) {
                activity.startActivity(SplashActivity.createNextIntent(activity))
                activity.finish()
            }
        }
    }
}
