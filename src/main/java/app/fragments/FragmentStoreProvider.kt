/*
 * Returns the hosting activity's ViewModelStore, letting its fragments share ViewModels kept
 * there.
 */
package app.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FragmentStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
