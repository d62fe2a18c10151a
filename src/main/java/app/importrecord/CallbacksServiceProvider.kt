/*
 * Looks up an AdManager in the Koin scope tied to the given component callbacks, passing the
 * optional qualifier and parameters along. The lookup is deferred until the function is invoked
 * and is repeated on every invocation.
 */
package app.importrecord

import android.content.ComponentCallbacks
import app.ads3.AdManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class CallbacksServiceProvider(val callbacks: ComponentCallbacks, val qualifier: Qualifier?, val parameters: ParametersDefinition?) : () -> Any? {
    override fun invoke(): Any? {
        return callbacks.getKoinScope().get(AdManager::class, qualifier, parameters)
    }
}
