/*
 * Supplies the host activity's ViewModelStore, so view models stored there are shared across its
 * fragments.
 */
package app.nfc.write

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FragmentViewModelStoreAlt(val fragment: Fragment) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
