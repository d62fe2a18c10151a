/*
 * Resolves a BillingManager from the Koin scope of the given Android component on each call,
 * passing along the optional qualifier and parameters.
 */
package app.fragments

import android.content.ComponentCallbacks
import app.ads3.BillingManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class KoinViewModelProvider(
    private val component: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> BillingManager {
    override fun invoke(): BillingManager =
        component.getKoinScope().get(BillingManager::class, qualifier, parameters)
}
