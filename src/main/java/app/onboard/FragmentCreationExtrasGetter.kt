/*
 * Returns CreationExtras for creating a view model: the passed lambda's result if one was given,
 * otherwise the host activity's default extras.
 */
package app.onboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentCreationExtrasGetter(
    private val creationExtras: (() -> CreationExtras)?,
    private val frag: Fragment
) : () -> CreationExtras {
    /**
     * The fallback calls requireActivity, which throws if the fragment is not attached.
     */
    override fun invoke(): CreationExtras = creationExtras?.invoke() ?: frag.requireActivity().defaultViewModelCreationExtras
}
