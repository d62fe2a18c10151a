/*
 * Gives a fragment its host activity's default view-model factory.
 */
package app.nfc.write

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class FragmentDefaultFactory(val fragment: Fragment) : () -> ViewModelProvider.Factory {

    /**
     * Throws while the fragment is detached.
     */
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
