/*
 * Runs one of two actions on the detail activity, chosen by mode. Mode 0 finishes the activity.
 * Any other mode shows an interstitial ad tagged close_record_detail, but only while the
 * BillingManager reports isConnected as false.
 */
package app.tag

import app.ads3.BillingManager
import com.solrilin.nfctools.ui.read.ReadTagDetailActivity
import kotlin.jvm.internal.Lambda

class ReadTagDetailAction(
    val activity: ReadTagDetailActivity,
    val mode: Int
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        when (mode) {
            0 -> activity.finish()
            else -> {
                // Throws ClassCastException if proState holds anything other than a
                // BillingManager.
                val billing = activity.proState as BillingManager
                if (!billing.isConnected) {
                    val adManager = activity.bannerAdManager
                    val position = mapOf("position" to "close_record_detail")
                    adManager.showInterstitialAd(activity, null, position)
                }
            }
        }
        return Unit
    }
}
