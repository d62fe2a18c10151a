/*
 * Handles a bottom-bar tap in two steps: an interstitial request gated by premium status, then a
 * ViewPager page change with a matching screen-view event. isPremium is read on every tap, so a
 * purchase stops the requests from the next tap on.
 */
package app.asset

import android.view.MenuItem
import app.ads3.AdManager
import app.ads3.BillingManager
import app.coroutines.Analytics
import app.resources.IdRes
import com.google.android.material.navigation.NavigationBarView
import com.solrilin.nfctools.databinding.ActivityMainBinding
import com.solrilin.nfctools.management.ScreenViewEvent

/**
 * The main screen's bottom navigation: switches the page and logs the screen view, after asking
 * for an interstitial for users who are not premium.
 */
class MainNavItemSelectedListener(
    private val activity: android.app.Activity,
    private val binding: ActivityMainBinding,
    private val billingManager: BillingManager,
    private val adManager: AdManager,
) : NavigationBarView.OnItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // The ad is requested before the page switch and only for users who are not
        // premium.
        if (!billingManager.isPremium) {
            // The position entry tags the request as coming from the navigation bar.
            adManager.showInterstitialAd(activity, null, mapOf("position" to "nav_bar"))
        }
        // Page indexes: read is 0, other is 1, saved tag is 2; unknown item ids fall back
        // to 0.
        when (item.itemId) {
            // Only the three known ids log a screen view; the fallback switches pages silently.
            IdRes.nav_read -> {
                Analytics.logEvent(ScreenViewEvent("nfc_tools"))
                binding.viewPager.currentItem = 0
            }
            IdRes.nav_save_tag -> {
                // Here the page changes before the event is logged, the reverse of the other two
                // items.
                binding.viewPager.currentItem = 2
                Analytics.logEvent(ScreenViewEvent("saved_tag"))
            }
            IdRes.nav_other -> {
                Analytics.logEvent(ScreenViewEvent("other"))
                binding.viewPager.currentItem = 1
            }
            else -> binding.viewPager.currentItem = 0
        }
        // Every item is accepted, so the bar always marks the tapped item as selected.
        return true
    }
}
