/*
 * Supplies the host activity's default view-model factory, looked up on each call; requireActivity
 * throws when the fragment is detached.
 */
package app.savetag

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class RequireActivityViewModelFactory(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
