/*
 * Supplies the host activity's ViewModelStore, letting the fragment reuse view models held by that
 * activity.
 */
package app.onboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FragmentViewModelStoreSupplier(private val frag: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = frag.requireActivity().viewModelStore
}
