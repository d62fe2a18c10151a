/*
 * Places AdManager's bannerAdView into a container when run as a no-argument function.
 * ACTION_REFRESH_REPLACE first removes the container's first child, while any other mode only
 * adds. Both paths skip a banner that already has a parent, and they log exceptions instead of
 * throwing them.
 */
package app.ads3

import app.ads3.AdManager.Companion.showTestNotification
import android.view.ViewGroup
import app.startup.AppUtils

/**
 * Action for attaching an external banner ad view to the provided container.
 *
 * If debug logging is enabled, a test notification is shown.
 */
class ViewAttachAction(
    private val adManager: AdManager,
    private val container: ViewGroup,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            ACTION_REFRESH_REPLACE -> {
                val viewContainer = container
                with(adManager){
                    try {
                        if (debugLog) {
                            showTestNotification(context, "Ads BANNER, Start Ads Refresh")
                        }
                        // The first child is removed even when no banner replaces it.
                        viewContainer.removeViewAt(0)
                        val existAds = bannerAdView
                        // Android throws if a view that already has a parent is added again, so a
                        // banner still attached elsewhere is skipped.
                        if (existAds != null && existAds.parent == null) {
                            viewContainer.addView(existAds)
                        }
                    } catch (e: Exception) {
                        AppUtils.logException(e)
                    }
                }
            }
            else -> {
                try {
                    val existAds = adManager.bannerAdView
                    if (existAds != null && existAds.parent == null) {
                        container.addView(existAds)
                    }
                } catch (e: Exception) {
                    AppUtils.logException(e)
                }
            }
        }
    }

    companion object {
        val ACTION_REFRESH_REPLACE: Int = 0
    }
}
