/*
 * Produces CreationExtras for a ViewModel. The supplier's result is used when both the supplier
 * and its result are non-null; otherwise the host activity's default extras are used. A supplier
 * that returns another type fails the cast with ClassCastException.
 */
package app.tag

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class FragmentCreationExtrasProvider(
    val extrasProvider: (() -> Any?)?,
    val fragment: Fragment
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        val provider = extrasProvider
        val extras = if (provider != null) {
            provider.invoke() as CreationExtras?
        } else {
            null
        }
        return extras ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
