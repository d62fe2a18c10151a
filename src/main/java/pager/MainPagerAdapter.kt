/*
 * FragmentStateAdapter creates each tab's fragment on demand and keeps its state across the given
 * lifecycle.
 */
package pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solrilin.nfctools.ui.nfc.NfcToolsFragment
import com.solrilin.nfctools.ui.other.OtherFragment
import com.solrilin.nfctools.ui.savetag.SaveTagFragment

/**
 * The main screen's three tabs: 0 read (home), 1 other tools, 2 saved tags.
 */
class MainPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Has to match the positions that createFragment handles.
     */
    override fun getItemCount(): Int = 3

    /**
     * Position 0 and any unlisted position fall to else and get NfcToolsFragment.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        1 -> OtherFragment()
        2 -> SaveTagFragment()
        else -> NfcToolsFragment()
    }
}
