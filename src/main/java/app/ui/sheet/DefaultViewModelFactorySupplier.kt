/*
 * Gives the hosting activity's default ViewModelProvider.Factory each time invoke runs, so the
 * fragment must be attached.
 */
package app.ui.sheet

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactorySupplier(val fragment: Fragment) : () -> Any? {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
