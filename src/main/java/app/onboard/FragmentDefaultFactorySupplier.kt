/*
 * Supplies the host activity's default ViewModelProvider.Factory each time it is invoked.
 */
package app.onboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class FragmentDefaultFactorySupplier(private val frag: Fragment) : () -> ViewModelProvider.Factory {
    /**
     * Calling it on a detached fragment makes requireActivity throw.
     */
    override fun invoke(): ViewModelProvider.Factory = frag.requireActivity().defaultViewModelProviderFactory
}
