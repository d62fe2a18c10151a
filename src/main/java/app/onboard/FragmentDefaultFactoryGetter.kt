/*
 * Returns the host activity's default ViewModelProvider.Factory, so view models are built as the
 * activity would build them.
 */
package app.onboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class FragmentDefaultFactoryGetter(private val frag: Fragment) : () -> ViewModelProvider.Factory {
    /**
     * Throws if the fragment has no activity.
     */
    override fun invoke(): ViewModelProvider.Factory = frag.requireActivity().defaultViewModelProviderFactory
}
