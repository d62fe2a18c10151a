/*
 * Yields WriteViewModel from Koin and keeps it in the ViewModelStore of whatever owner
 * ownerProvider returns. Extras are chosen in order: extrasProvider's non-null result, then the
 * owner's defaults if the owner is a ComponentActivity, then the fragment's defaults. For example,
 * a Fragment owner with no provider uses the fragment's defaults.
 */
package app.tag

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class TagDetailViewModelProvider(
    @JvmField val fragment: Fragment,
    @JvmField val qualifier: Qualifier?,
    @JvmField val ownerProvider: () -> Any?,
    @JvmField val extrasProvider: (() -> Any?)?,
    @JvmField val parametersProvider: (() -> ParametersHolder)?
) : () -> Any {
    override fun invoke(): Any {
        // The cast fails with ClassCastException when the supplied owner is not a
        // ViewModelStoreOwner.
        val owner = ownerProvider.invoke() as ViewModelStoreOwner
        val store = owner.viewModelStore
        
        val creationExtras = extrasProvider?.let { provider ->
            provider.invoke() as CreationExtras?
        } ?: (owner as? ComponentActivity)?.let {
            it.defaultViewModelCreationExtras
        } ?: fragment.defaultViewModelCreationExtras
        
        // The scope is looked up on the fragment, whichever owner holds the store.
        val scoped = fragment.getKoinScope()
        val clazz = WriteViewModel::class
        
        return resolveViewModel(clazz, store, extras = creationExtras, qualifier = qualifier, scope = scoped, parameters = parametersProvider)
    }
}
