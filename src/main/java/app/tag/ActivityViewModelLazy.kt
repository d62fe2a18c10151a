/*
 * Resolves a WriteViewModel through Koin when invoked, storing it in the activity's ViewModelStore
 * so it is tied to that activity. The qualifier and parameters are passed through unchanged, and
 * the lookup uses the activity's Koin scope.
 */
package app.tag

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class ActivityViewModelLazy(
    val activity: ComponentActivity,
    val qualifier: Qualifier?,
    val extrasProducer: (() -> Any?)?,
    val parameters: (() -> ParametersHolder)?
) : () -> Any? {
    override fun invoke(): Any? {
        val store: ViewModelStore = activity.viewModelStore
        // Custom extras replace the activity's defaults rather than merging with them; the
        // defaults are used only when there is no producer or it returns null.
        val creationExtras = (extrasProducer?.invoke() as CreationExtras?) ?: activity.defaultViewModelCreationExtras
        val koinScope = activity.getKoinScope()
        return resolveViewModel(WriteViewModel::class, store, extras = creationExtras, qualifier = qualifier, scope = koinScope, parameters = parameters)
    }
}
