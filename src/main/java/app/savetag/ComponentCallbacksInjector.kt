/*
 * Resolves a BillingManager from the Koin scope of the given component each time it is invoked,
 * passing the optional qualifier and parameter producer straight to the lookup.
 */
package app.savetag

import android.content.ComponentCallbacks
import app.ads3.BillingManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class ComponentCallbacksInjector(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> BillingManager {
    override fun invoke(): BillingManager = callbacks.getKoinScope().get(BillingManager::class, qualifier, parameters)
}
