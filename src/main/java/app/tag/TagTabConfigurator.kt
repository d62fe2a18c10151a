/*
 * Gives the tabs of the tag detail pager fixed labels as TabLayoutMediator attaches them, with one
 * call per page position.
 */
package app.tag

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Tab titles of the tag detail pager (from app.integration.ActionDispatcher.onConfigureTab).
 */
class TagTabConfigurator : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, i: Int) {
        // Only position 0 gets the first label; every other position shows the second.
        tab.text = if (i == 0) "Tag Content" else "Tag Product Info"
    }
}
