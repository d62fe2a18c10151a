/*
 * Returns a lambda that fetches the host activity's default ViewModel factory when invoked.
 */
package app.importrecord

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

fun ActivityViewModelFactoryProducer(fragment: Fragment): () -> ViewModelProvider.Factory = {
    fragment.requireActivity().defaultViewModelProviderFactory
}
