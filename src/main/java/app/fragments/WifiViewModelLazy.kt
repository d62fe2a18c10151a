/*
 * Resolves a DetailViewModel through Koin, looking it up in the ViewModelStore of the owner the
 * producer returns and in the fragment's Koin scope. Extras come from the optional producer or
 * default to the fragment's own creation extras. The owner, extras and scope are read fresh on
 * every invoke.
 */
package app.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.writetag.DetailViewModel
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class WifiViewModelLazy(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parametersProducer: ParametersDefinition?
) : () -> DetailViewModel {
    override fun invoke(): DetailViewModel {
        // The chosen owner sets the view model's lifetime, for example fragment-wide or
        // activity-wide.
        val viewModelStore = ownerProducer().viewModelStore
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        // An instance already in that store is reused, so the extras and parameters only matter on
        // first creation.
        return resolveViewModel(
            DetailViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = this.qualifier,
            scope = scope,
            parameters = this.parametersProducer,
        )
    }
}
