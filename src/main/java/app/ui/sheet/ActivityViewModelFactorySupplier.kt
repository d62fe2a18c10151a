/*
 * Returns the hosting activity's default ViewModelProvider.Factory; requireActivity throws when
 * the fragment is not attached.
 */
package app.ui.sheet

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactorySupplier(val fragment: Fragment) : () -> Any? {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
