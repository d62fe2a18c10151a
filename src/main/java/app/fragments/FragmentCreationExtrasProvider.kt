/*
 * Supplies view model creation extras: the provider's result if it is non-null, otherwise the host
 * activity's defaults.
 */
package app.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentCreationExtrasProvider(private val provider: (() -> Any?)?, private val fragment: Fragment) : () -> Any?  {
    override fun invoke(): CreationExtras = provider?.invoke() as CreationExtras? ?: fragment.requireActivity().defaultViewModelCreationExtras
}
