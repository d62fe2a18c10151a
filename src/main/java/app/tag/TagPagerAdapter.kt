/*
 * Feeds a ViewPager2 with exactly two pages, whose fragments are managed by the given
 * FragmentManager and Lifecycle.
 */
package app.tag

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solrilin.nfctools.ui.read.TagContentFragment
import com.solrilin.nfctools.ui.read.TagProductInfoFragment

class TagPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount() = 2

    /**
     * Position 0 gives the content page; any other position, in practice only 1, gives the product
     * info page. A new fragment is built on each call, as FragmentStateAdapter expects.
     */
    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            TagContentFragment()
        } else {
            TagProductInfoFragment()
        }
    }
}
