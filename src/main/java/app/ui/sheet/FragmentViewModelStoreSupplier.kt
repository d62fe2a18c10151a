/*
 * Returns the activity's ViewModelStore, not the fragment's own, and so needs an attached
 * fragment.
 */
package app.ui.sheet

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FragmentViewModelStoreSupplier(val fragment: Fragment) : () -> Any? {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
