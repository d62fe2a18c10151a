/*
 * Returns the hosting activity's ViewModelStore, so ViewModels are shared with that activity.
 */
package app.ui.sheet

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreSupplier(val fragment: Fragment) : () -> Any? {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
