/*
 * Resolves the WriteViewModel through Koin for a fragment and keeps it in the store of the owner
 * the producer supplies. Extras come from the explicit producer, else from the fragment's
 * defaults; the activity's defaults are never tried. The Koin scope is always the fragment's.
 */
package app.nfc.write

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.writetag.WriteViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class DeleteViewModelLazy(
    val fragment: Fragment,
    val qualifier: Qualifier?,
    val storeOwnerProducer: () -> ViewModelStoreOwner,
    val extrasProducer: (() -> CreationExtras)?,
    val parameters: ParametersDefinition?,
) : () -> WriteViewModel {

    override fun invoke(): WriteViewModel {
        // The producer runs on each invoke, and the store it returns decides which instance is
        // shared.
        val viewModelStore = storeOwnerProducer().viewModelStore
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        return resolveViewModel(
            WriteViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters,
        )
    }
}
