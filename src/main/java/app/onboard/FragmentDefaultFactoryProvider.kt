/*
 * Provides the host activity's default ViewModelProvider.Factory for creating view models from
 * this fragment.
 */
package app.onboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class FragmentDefaultFactoryProvider(private val frag: Fragment) : () -> ViewModelProvider.Factory {
    /**
     * requireActivity throws before the fragment is attached.
     */
    override fun invoke(): ViewModelProvider.Factory = frag.requireActivity().defaultViewModelProviderFactory
}
