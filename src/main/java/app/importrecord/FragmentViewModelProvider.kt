/*
 * Resolves a SaveTagViewModel through Koin into the ViewModelStore of whatever owner the store
 * producer returns, using the fragment's Koin scope for its dependencies. The store, extras and
 * view model are all looked up again on each invocation.
 */
package app.importrecord

import org.koin.androidx.viewmodel.resolveViewModel
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.savetag.SaveTagViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class FragmentViewModelProvider(
    val fragment: Fragment,
    val qualifier: Qualifier?,
    val storeProducer: () -> Any?,
    val extrasProducer: (() -> Any?)?,
    val parameters: ParametersDefinition?
) :
    () -> Any? {
    override fun invoke(): Any? {
        val storeProducerResult = storeProducer.invoke()
        // The store producer must return a ViewModelStoreOwner; any other value throws
        // ClassCastException on this cast.
        val viewModelStoreOwner = storeProducerResult as ViewModelStoreOwner
        val viewModelStore = viewModelStoreOwner.viewModelStore
        val extrasProducerResult = extrasProducer?.invoke()
        // When no extras producer is given or it returns null, the fragment's own default extras
        // are used, not the activity's.
        val extras = extrasProducerResult as CreationExtras?
        return resolveViewModel(
            SaveTagViewModel::class,
            viewModelStore,
            null,
            extras ?: fragment.defaultViewModelCreationExtras,
            qualifier,
            fragment.getKoinScope(),
            parameters
        )
    }
}
