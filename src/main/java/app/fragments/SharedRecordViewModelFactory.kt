/*
 * Resolves a WriteViewModel through Koin and keeps it in the ViewModelStore of whichever owner the
 * producer returns. A fragment can therefore share one instance with that owner, such as its
 * activity or a parent fragment.
 */
package app.fragments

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
class SharedRecordViewModelFactory(private val fragment: Fragment, private val qualifier: Qualifier?, private val ownerProducer: () -> ViewModelStoreOwner, private val extrasProducer: (() -> CreationExtras)?, private val parameters: ParametersDefinition?) : () -> WriteViewModel {
    override fun invoke(): WriteViewModel {
        // The owner producer runs on every call, and the store it yields decides whether an
        // existing WriteViewModel is reused.
        val viewModelStore = ownerProducer.invoke().viewModelStore
        // Without an extras producer, the fragment's own default extras are used rather than the
        // owner's.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        return resolveViewModel(vmClass = WriteViewModel::class, viewModelStore = viewModelStore, extras = extras, qualifier = qualifier, scope = scope, parameters = parameters)
    }
}
