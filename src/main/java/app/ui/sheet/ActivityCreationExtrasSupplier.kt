/*
 * Returns the producer's CreationExtras, or the hosting activity's defaults when the producer is
 * absent or returns null.
 */
package app.ui.sheet

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasSupplier(val extrasProducer: (() -> Any?)?, val fragment: Fragment) : () -> Any? {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() as CreationExtras? ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
