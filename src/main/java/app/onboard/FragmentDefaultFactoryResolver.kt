/*
 * Resolves the view model factory to the host activity's default ViewModelProvider.Factory.
 */
package app.onboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class FragmentDefaultFactoryResolver(private val frag: Fragment) : () -> ViewModelProvider.Factory {
    /**
     * This throws when the fragment is not attached to an activity.
     */
    override fun invoke(): ViewModelProvider.Factory = frag.requireActivity().defaultViewModelProviderFactory
}
