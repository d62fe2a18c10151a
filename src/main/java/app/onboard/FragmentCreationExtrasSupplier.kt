/*
 * Hands out CreationExtras for view model creation, taken from the optional lambda when present
 * and from the host activity otherwise.
 */
package app.onboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentCreationExtrasSupplier(
    private val creationExtras: (() -> CreationExtras)?,
    private val frag: Fragment
) : () -> CreationExtras {
    /**
     * requireActivity throws when the fragment is detached.
     */
    override fun invoke(): CreationExtras = creationExtras?.invoke() ?: frag.requireActivity().defaultViewModelCreationExtras
}
