/*
 * Supplies the host activity's view-model store, read at call time, so the fragment must be
 * attached.
 */
package app.savetag

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class RequireActivityViewModelStore(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
