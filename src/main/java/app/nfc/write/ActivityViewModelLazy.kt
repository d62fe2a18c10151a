/*
 * Resolves the WriteViewModel through Koin and keeps it in the store of whichever owner the
 * producer returns. The owner is fetched once and reused for both the store and the fallback
 * extras, so both come from the same object. The Koin scope is always taken from the fragment, not
 * from the owner.
 */
package app.nfc.write

import androidx.activity.ComponentActivity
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
class ActivityViewModelLazy(
    val fragment: Fragment,
    val qualifier: Qualifier?,
    val storeOwnerProducer: () -> ViewModelStoreOwner,
    val extrasProducer: (() -> CreationExtras)?,
    val parameters: ParametersDefinition?,
) : () -> WriteViewModel {

    override fun invoke(): WriteViewModel {
        val owner = storeOwnerProducer()
        val viewModelStore = owner.viewModelStore
        // Extras fall back in order: the explicit producer, then the owner's defaults if it is a
        // ComponentActivity, then the fragment's own defaults.
        val extras = extrasProducer?.invoke()
            ?: (owner as? ComponentActivity)?.defaultViewModelCreationExtras
            ?: fragment.defaultViewModelCreationExtras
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
