/*
 * Returns a lambda giving the host activity's ViewModelStore, so ViewModels live at activity
 * scope.
 */
package app.importrecord

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

fun ActivityViewModelStoreProducer(fragment: Fragment): () -> ViewModelStore = {
    fragment.requireActivity().viewModelStore
}
