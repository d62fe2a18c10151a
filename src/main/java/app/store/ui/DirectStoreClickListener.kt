/*
 * Handles the store screen's footer links and close button: action 0 opens the terms page and
 * action 1 the privacy page in an app chooser, and any other value runs the close flow. Closing
 * works only when the screen knows its start source and logs a close event for that source.
 * Onboarding with a DS_OFFER offer relaunches the store with that offer. Otherwise, a non-premium
 * user may see an interstitial ad first.
 */
package app.store.ui

import android.view.View
import app.coroutines.Analytics
import model.EntryPoint
import app.nfc.startDirectStore
import app.startup.AppUtils
import com.solrilin.nfctools.management.DSCloseEvent
import com.solrilin.nfctools.ui.directstore.DirectStoreActivity

class DirectStoreClickListener(val activity: DirectStoreActivity, val action: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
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

            else -> {
                val startEntryPoint = activity.startSource
                // With no start source, the click does nothing and the screen stays open.
                if (startEntryPoint != null) {
                    Analytics.logEvent(DSCloseEvent(startEntryPoint.name))
                    if (startEntryPoint == EntryPoint.ONBOARD && activity.configViewModel.getOfferType() == OfferType.DS_OFFER) {
                        // The new store screen is started before this one finishes.
                        startDirectStore(activity, startEntryPoint, OfferType.DS_OFFER)
                        activity.finish()
                    } else {
                        val closeAction = { activity.finish() }
                        // Premium users always close at once, with no ad attempted.
                        if (!activity.viewModel.isPremium) {
                            // Without a shown ad the screen closes right away
                            if (!activity.adManager.showInterstitialAd(
                                    activity,
                                    closeAction,
                                    mapOf("position" to "ds")
                                )
                            ) {
                                closeAction.invoke()
                            }
                        } else {
                            closeAction.invoke()
                        }
                    }
                }
            }
        }
    }
}
