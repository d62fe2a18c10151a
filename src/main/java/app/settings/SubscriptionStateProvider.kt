/*
 * Resolves a BillingManager lazily through Koin: each invoke asks the Koin scope of the given
 * component for one, passing along the optional qualifier and parameters.
 */
package app.settings

import android.content.ComponentCallbacks
import app.ads3.BillingManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class SubscriptionStateProvider(
    val context: ComponentCallbacks, val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : () -> BillingManager {
    override fun invoke(): BillingManager = context.getKoinScope()
        .get(BillingManager::class, qualifier, parameters)
}
