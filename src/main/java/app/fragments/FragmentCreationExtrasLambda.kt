/*
 * Supplies CreationExtras from the producer when it returns non-null, otherwise from the hosting
 * activity's defaults.
 */
package app.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class FragmentCreationExtrasLambda(
    @JvmField val extrasProducer: (() -> Any?)?,
    @JvmField val fragment: Fragment
) : Lambda<Any?>(0), () -> Any? {

    override operator fun invoke(): Any? {
        // requireActivity throws when the fragment is not attached.
        return extrasProducer?.invoke() as CreationExtras?
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
