/*
 * Yields the supplied lambda's CreationExtras, or the host activity's defaults when no lambda was
 * passed, so a view model can be built with them.
 */
package app.onboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentCreationExtrasProvider(
    private val creationExtras: (() -> CreationExtras)?,
    private val frag: Fragment
) : () -> CreationExtras {
    /**
     * The activity fallback throws if the fragment has no host activity yet.
     */
    override fun invoke(): CreationExtras = creationExtras?.invoke() ?: frag.requireActivity().defaultViewModelCreationExtras
}
