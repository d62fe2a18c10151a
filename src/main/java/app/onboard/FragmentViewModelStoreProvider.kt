/*
 * Provides the activity-level ViewModelStore; requireActivity throws if the fragment is detached.
 */
package app.onboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FragmentViewModelStoreProvider(private val frag: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = frag.requireActivity().viewModelStore
}
