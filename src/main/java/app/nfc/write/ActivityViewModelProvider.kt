/*
 * Resolves the WriteViewModel through Koin against the activity's ViewModelStore and Koin scope,
 * so the view model is held by that store rather than by this provider.
 */
package app.nfc.write

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import app.writetag.WriteViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class ActivityViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> WriteViewModel {
    override fun invoke(): WriteViewModel {
        // Creation extras come from the supplied producer when one is given, otherwise from the
        // activity defaults; qualifier and parameters pass straight through to Koin, and either
        // may be null.
        return resolveViewModel(
            WriteViewModel::class,
            activity.viewModelStore,
            extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = activity.getKoinScope(),
            parameters = parameters
        )
    }
}
