/*
 * Handles clicks on the discount screen according to action. Actions 0 and 1 open the terms and
 * privacy pages through a chooser. Any other value closes the screen, first logging a close event
 * named after the activity's start info when that info is present.
 */
package app.listeners

import android.view.View
import app.coroutines.Analytics
import app.startup.AppUtils
import com.solrilin.nfctools.management.DSCloseEvent
import com.solrilin.nfctools.ui.directstore.discount.DirectStoreDiscountActivity

class DiscountClickListener(val activity: DirectStoreDiscountActivity, val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                AppUtils.openUrlInChooser(
                    activity,
                    "http://studio.example/terms-of-use/",
                    "Open Term And Conditions"
                )
            }

            1 -> {
                AppUtils.openUrlInChooser(
                    activity,
                    "http://studio.example/privacy-policy/",
                    "Open Privacy"
                )
            }

            else -> {
                activity.startInfo?.run {
                    Analytics.logEvent(DSCloseEvent(name))
                }

                // If the purchase manager reports it is not connected, an interstitial tagged
                // DISCOUNT is tried first, with finishing passed as its callback. If no ad is
                // shown, or the manager is connected, the screen finishes right away.
                val processClose = { activity.finish() }
                if (!activity.purchaseManager.isConnected) {
                    val showed = activity.adManager.showInterstitialAd(
                        activity,
                        {
                            processClose()
                        },
                        mapOf("position" to "DISCOUNT")
                    )

                    if (!showed) {
                        processClose()
                    }
                } else {
                    processClose()
                }
            }
        }
    }
}
