/*
 * Resolves an AdManager from the Koin scope of the given component each time it is invoked,
 * passing the optional qualifier and parameter producer straight to the lookup.
 */
package app.savetag

import android.content.ComponentCallbacks
import app.ads3.AdManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class ComponentCallbacksInjectorAlt(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> AdManager {
    override fun invoke(): AdManager = callbacks.getKoinScope().get(AdManager::class, qualifier, parameters)
}
