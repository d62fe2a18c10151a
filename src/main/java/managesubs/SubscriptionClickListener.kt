/*
 * One listener class serves several buttons of ManageSubscriptionsActivity; action picks a page
 * opened through AppUtils, or finishes the activity.
 */
package managesubs

import android.net.Uri
import android.view.View
import app.startup.AppUtils
import com.solrilin.nfctools.R
import com.solrilin.nfctools.ui.directstore.managesubscription.ManageSubscriptionsActivity

/**
 * Manage-subscriptions actions: 0 opens the Play subscriptions page of the first subscription,
 * 1 the help page on cancelling, 2 the privacy policy; any other value closes the screen.
 */
class SubscriptionClickListener(val activity: ManageSubscriptionsActivity, val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // Product id of the first listed subscription; with none, the sku query value is
                // empty while the package is still filled in.
                val sku = activity.subscriptions.firstOrNull()?.sku?.productDetails?.productId ?: ""
                val url = "https://play.google.com/store/account/subscriptions?sku=$sku&package=${activity.packageName}"
                AppUtils.openUri(activity, Uri.parse(url), null)
            }

            1 -> AppUtils.openUri(
                activity,
                Uri.parse("https://support.google.com/googleplay/answer/7018481"),
                null
            )

            // Unlike actions 0 and 1, this opens through a chooser with a fixed title and a link
            // from string resources.
            2 -> AppUtils.openUrlInChooser(
                activity,
                activity.getString(R.string.msg_privacy_link),
                "Privacy And Policy"
            )

            else -> activity.finish()
        }
    }
}
