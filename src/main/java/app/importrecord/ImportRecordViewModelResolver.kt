/*
 * Builds a lazy resolver that asks Koin for an ImportRecordViewModel, stored in the owner's
 * ViewModelStore and created in the fragment's Koin scope with the optional qualifier and
 * parameters. The store producer and extras producer are called each time the lambda runs. Extras
 * fall back to the fragment's own default creation extras when none are produced.
 */
package app.importrecord

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
fun ImportRecordViewModelResolver(
    fragment: Fragment,
    scopeQualifier: Qualifier?,
    storeProducer: () -> ViewModelStoreOwner,
    extrasProducer: (() -> CreationExtras?)?,
    parametersProducer: ParametersDefinition?,
): () -> ImportRecordViewModel = {
    resolveViewModel(
        vmClass = ImportRecordViewModel::class,
        viewModelStore = storeProducer().viewModelStore,
        extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
        qualifier = scopeQualifier,
        scope = fragment.getKoinScope(),
        parameters = parametersProducer,
    )
}
