/*
 * Gives a fragment its host activity's default view-model factory.
 */
package app.nfc.write

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class FragmentDefaultFactoryAlt(val fragment: Fragment) : () -> ViewModelProvider.Factory {

    /**
     * Throws while the fragment has no activity.
     */
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
