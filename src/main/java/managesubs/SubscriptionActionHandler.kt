/*
 * A click function for the manage-subscriptions screen, its action fixed by kind at construction.
 */
package managesubs

import android.view.View
import app.startup.AppUtils
import com.solrilin.nfctools.R
import com.solrilin.nfctools.ui.directstore.managesubscription.ManageSubscriptionsActivity

/**
 * Kind 0 closes the screen; kind 1 opens the terms of use.
 */
class SubscriptionActionHandler(val activity: ManageSubscriptionsActivity, val kind: Int) :
    (View) -> Any? {
    override fun invoke(view: View): Any? {
        // Every kind but 0 goes to else, so kind 2, for example, also opens the terms.
        when (kind) {
            0 -> activity.finish()
            else -> AppUtils.openUrlInChooser(
                activity,
                activity.getString(R.string.msg_term_link),
                "Term And Conditions"
            )
        }
        // Unit satisfies the (View) -> Any? return type.
        return Unit
    }
}
