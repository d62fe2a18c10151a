/*
 * Builds the SaveTagViewModel through Koin on each invoke, placing it in the store of whatever
 * owner the caller supplies and using the caller's creation extras or, failing that, this
 * fragment's defaults. Because the store and class decide identity, an owner shared by several
 * fragments gives them all one instance.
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

@OptIn(KoinInternalApi::class)
class SharedViewModelProvider(private val fragment: Fragment, private val qualifier: Qualifier?, private val storeOwner: () -> ViewModelStoreOwner, private val extras: (() -> CreationExtras)?, private val parameters: (() -> ParametersHolder)?) : () -> SaveTagViewModel {
    override fun invoke(): SaveTagViewModel {
        val store = storeOwner().viewModelStore
        val creationExtras = extras?.invoke() ?: fragment.defaultViewModelCreationExtras
        return resolveViewModel(SaveTagViewModel::class, store, extras = creationExtras, qualifier = qualifier, scope = fragment.getKoinScope(), parameters = parameters)
    }
}
