/*
 * Returns the host activity's ViewModelStore, so view models kept there are shared with that
 * activity.
 */
package app.onboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FragmentViewModelStoreFactory(private val frag: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = frag.requireActivity().viewModelStore
}
