/*
 * Supplies CreationExtras for a view model: the producer's result is used when a producer is given
 * and returns non-null, otherwise the hosting activity's default extras are used.
 */
package app.importrecord

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentCreationExtrasProducer(val extrasProducer: (() -> Any?)?, val fragment: Fragment) : () -> Any? {
    override fun invoke(): Any? {
        val extrasProducerResult = extrasProducer?.invoke()
        // A non-null result that is not CreationExtras throws ClassCastException here.
        val extras = extrasProducerResult as CreationExtras?
        return extras ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
