/*
 * Resolves a WriteViewModel through Koin in the ViewModelStore of the owner the producer returns,
 * using the fragment's Koin scope. Extras come from the producer when given, else from the
 * fragment's own default creation extras. Both producers run on each invoke, so nothing is read
 * until this is called.
 */
package app.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.writetag.WriteViewModel
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class SocialViewModelLazy(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parametersProducer: ParametersDefinition?
) : () -> WriteViewModel {
    override fun invoke(): WriteViewModel {
        // The owner must be ready at call time, and its store decides sharing: a producer
        // returning the activity shares the instance with other fragments of that activity.
        val viewModelStore = ownerProducer().viewModelStore
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        // If the store already holds a WriteViewModel under the same key, that instance is
        // returned and the extras and parameters go unused.
        return resolveViewModel(
            WriteViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parametersProducer,
        );
    }
}
