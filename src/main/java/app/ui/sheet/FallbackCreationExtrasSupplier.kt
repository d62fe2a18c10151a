/*
 * Returns the producer's CreationExtras when it is non-null, and otherwise the activity's default
 * creation extras.
 */
package app.ui.sheet

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class FallbackCreationExtrasSupplier(val extrasProducer: (() -> Any?)?, val fragment: Fragment) : () -> Any? {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() as CreationExtras? ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
