/*
 * Lazily supplies a PreferenceStore from Koin. Each invocation gets the Koin scope of the given
 * component and resolves PreferenceStore there, forwarding the optional qualifier and parameter
 * definition unchanged.
 */
package app.listeners

import android.content.ComponentCallbacks
import app.billing.PreferenceStore
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class TrialResolver(
    val componentCallbacks: ComponentCallbacks,
    val qualifier: Qualifier?,
    val vararg: ParametersDefinition?,
) : () -> PreferenceStore {

    override fun invoke(): PreferenceStore {
        val scope = componentCallbacks.getKoinScope()
        return scope.get(PreferenceStore::class, qualifier, vararg)
    }
}
