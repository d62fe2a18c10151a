/*
 * Handles a broadcast tied to a billing notification. It first cancels notification id 2, then
 * reads the "type" extra as a TagListState name and runs the matching action on the application.
 * PURCHASE, VERIFY and VERIFY_FAIL start a subscription purchase, PRODUCT starts an in-app
 * purchase, CONNECT runs a purchase-state check, and TRIAL opens the Play Store subscriptions
 * page; other states do nothing.
 */
package co.solvaza.library.security

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.billing.TagListState
import co.solvaza.library.views.BaseApplication

class NotificationReceiver : BroadcastReceiver() {
    override fun onReceive(
        context: Context?,
        intent: Intent?,
    ) {
        val baseApp = BaseApplication.getInstance()
        val notificationId = 2
        val notifyManager = context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notifyManager.cancel(notificationId)
        if (intent != null) {
            val state = intent.getStringExtra("type")
            if (state != null) {
                // Enum valueOf throws for a string that is no TagListState name; a null intent or
                // missing extra skips every action.
                when (TagListState.valueOf(state)) {
                    TagListState.PURCHASE -> baseApp.getVMAdapter().purchaseSubscription()
                    TagListState.PRODUCT -> baseApp.getVMAdapter().purchaseInApp()
                    TagListState.VERIFY_FAIL, TagListState.VERIFY -> baseApp.getVMAdapter().purchaseSubscription()
                    TagListState.CONNECT -> baseApp.runCheckPurchaseState()
                    TagListState.TRIAL -> {
                        baseApp.getVMAdapter()
                        val intent =
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/account/subscriptions"),
                            )
                        // Starting an activity from the application context requires NEW_TASK.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        baseApp.startActivity(intent)
                    }

                    else -> {}
                }
            }
        }
    }
}
