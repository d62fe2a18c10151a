/*
 * Builds a lambda returning the given creation extras, or the host activity's default extras when
 * the producer is missing or yields null.
 */
package app.importrecord

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

fun ActivityCreationExtrasProducer(extrasProducer: (() -> CreationExtras?)?, fragment: Fragment): () -> CreationExtras? = {
    extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
