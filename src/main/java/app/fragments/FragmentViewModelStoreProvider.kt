/*
 * Returns the host activity's ViewModelStore, so view models are shared at activity scope.
 */
package app.fragments

import androidx.fragment.app.Fragment

class FragmentViewModelStoreProvider(private val fragment: Fragment) : () -> Any? {
    override fun invoke(): Any? = fragment.requireActivity().viewModelStore
}
