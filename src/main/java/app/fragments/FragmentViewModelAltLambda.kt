/*
 * Resolves a WriteViewModel through Koin on each invoke. The store comes from the
 * ViewModelStoreOwner the producer returns, the extras come from the optional producer or else the
 * fragment's own defaults, and the fragment's Koin scope resolves the definition with the given
 * qualifier and parameters.
 */
package app.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.writetag.WriteViewModel
import org.koin.core.qualifier.Qualifier
import org.koin.core.parameter.ParametersDefinition
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.resolveViewModel

@OptIn(KoinInternalApi::class)
class FragmentViewModelAltLambda(
    @JvmField val fragment: Fragment,
    @JvmField val qualifier: Qualifier?,
    @JvmField val storeOwnerProducer: () -> Any?,
    @JvmField val extrasProducer: (() -> Any?)?,
    @JvmField val parameters: ParametersDefinition?
) : () -> Any? {

    override operator fun invoke(): Any? {
        // storeOwnerProducer runs on every call and must return a ViewModelStoreOwner, or the cast
        // fails.
        return resolveViewModel(
            WriteViewModel::class,
            (storeOwnerProducer.invoke() as ViewModelStoreOwner).viewModelStore,
            null,
            extrasProducer?.invoke() as CreationExtras? ?: fragment.defaultViewModelCreationExtras,
            qualifier,
            fragment.getKoinScope(),
            parameters
        )
    }
}
