/*
 * Fetches a BillingManager from the Koin scope of the given component whenever it is invoked. The
 * qualifier and parameter definition are forwarded as they are, and a failed lookup surfaces as
 * Koin's own exception.
 */
package app.fragments

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.ads3.BillingManager
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class BillingManagerInjection(
    private val component: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> BillingManager {
    override fun invoke(): BillingManager = component.getKoinScope().get(BillingManager::class, qualifier, parameters)
}
