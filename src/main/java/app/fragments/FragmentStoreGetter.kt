/*
 * Supplies the host activity's ViewModelStore, so fragments of that activity can share ViewModels.
 */
package app.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FragmentStoreGetter(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
