/*
 * Builds the view model on demand. It takes the activity's store and chooses the caller's extras
 * or the activity's defaults. It then asks Koin to resolve ScreenViewModel in the activity's Koin
 * scope, with the optional qualifier and parameters.
 */
package app.resources

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves ScreenViewModel through Koin into the activity's ViewModelStore, so calls within one
 * activity instance share the same view model.
 */
internal class ActivityViewModelProvider(
    private val this_getActivityViewModelCompatWithEdge: ComponentActivity,
    private val koinNavGraphViewModel_qualifier: Qualifier?,
    private val extrasProducer: (() -> Any?)?,
    private val parameters: ParametersDefinition?,
) : () -> Any {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any {
        val viewModelStore = this_getActivityViewModelCompatWithEdge.viewModelStore
        val extrasProducer = extrasProducer
        // If the producer is null or returns null, the default extras are used; a non-null result
        // that is not CreationExtras fails the cast with ClassCastException.
        val creationExtras =
            ((extrasProducer?.invoke() as CreationExtras?)
                ?: this_getActivityViewModelCompatWithEdge.defaultViewModelCreationExtras)
        // The activity's own Koin scope is the one the definition is resolved from.
        val scopeActivityViewModel = this_getActivityViewModelCompatWithEdge.getKoinScope()
        return resolveViewModel(
            ScreenViewModel::class, viewModelStore,
            extras = creationExtras, qualifier = koinNavGraphViewModel_qualifier,
            scope = scopeActivityViewModel, parameters = parameters
        )
    }
}
