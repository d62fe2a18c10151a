/*
 * Routes clicks on the lucky offer screen by action. Actions 0 and 1 open terms and privacy in a
 * chooser. Action 2 closes the screen, and any other value starts a purchase of the first SKU in
 * the activity's list.
 */
package app.listeners

import android.view.View
import app.startup.AppUtils
import com.solrilin.nfctools.ui.directstore.discount.DirectStoreLuckyActivity

class LuckyActivityClickListener(val activity: DirectStoreLuckyActivity, val action: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> AppUtils.openUrlInChooser(
                activity,
                "http://studio.example/terms-of-use/",
                "Open Term And Conditions"
            )

            1 -> AppUtils.openUrlInChooser(
                activity,
                "http://studio.example/privacy-policy/",
                "Open Privacy"
            )

            2 -> {
                val processClose = { activity.finish() }
                // Only when the purchase manager reports it is not connected, an interstitial
                // tagged OFFER is tried, with finishing as its callback. If none is shown, the
                // screen finishes immediately.
                if (!activity.purchaseManager.isConnected) {
                    val showed = activity.repository.showInterstitialAd(
                        activity,
                        {
                            processClose()
                        },
                        mapOf("position" to "OFFER")
                    )

                    if (!showed) {
                        processClose()
                    }
                } else {
                    processClose()
                }
            }

            else -> {
                // An empty list or a null sku makes this click do nothing.
                val sku = activity.skuList.firstOrNull()
                    ?.sku
                if (sku != null) {
                    activity.purchaseManager.launchBillingFlow2(activity, sku, null)
                }
            }
        }
    }
}
