/*
 * Produces CreationExtras for a view model from the optional lambda or, when it is null, from the
 * host activity's default extras.
 */
package app.onboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentCreationExtrasResolver(
    private val creationExtras: (() -> CreationExtras)?,
    private val frag: Fragment
) : () -> CreationExtras {
    /**
     * Only a null lambda triggers the fallback, because invoke returns a non-null value.
     */
    override fun invoke(): CreationExtras = creationExtras?.invoke() ?: frag.requireActivity().defaultViewModelCreationExtras
}
