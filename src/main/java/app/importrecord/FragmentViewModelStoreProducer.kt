/*
 * Hands out the hosting activity's ViewModelStore; requireActivity throws if the fragment is not
 * attached.
 */
package app.importrecord

import androidx.fragment.app.Fragment

class FragmentViewModelStoreProducer(val fragment: Fragment) : () -> Any? {
    override fun invoke(): Any? {
        return fragment.requireActivity().viewModelStore
    }
}
