/*
 * Resolves a SaveTagViewModel through Koin on each call, using the store owner's ViewModelStore,
 * the fragment's Koin scope, and the given qualifier and parameters.
 */
package app.savetag

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

/** `by viewModel { ... }` delegate for [SaveTagViewModel]. */
@OptIn(KoinInternalApi::class)
class DeleteTagViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val storeOwner: () -> Any,
    private val extrasProvider: (() -> CreationExtras?)?,
    private val parameters: (() -> ParametersHolder)?
) : (() -> SaveTagViewModel) {
    override fun invoke(): SaveTagViewModel {
        // The owner is typed as Any and cast here, so an owner that is not a ViewModelStoreOwner
        // throws ClassCastException.
        val vmStore = (storeOwner() as ViewModelStoreOwner).viewModelStore
        // Uses the fragment's default creation extras when no provider is given or it returns
        // null.
        val extras = extrasProvider?.invoke() ?: fragment.defaultViewModelCreationExtras
        return resolveViewModel(SaveTagViewModel::class, vmStore, extras = extras, qualifier = qualifier, scope = fragment.getKoinScope(), parameters = parameters)
    }
}
