/*
 * Lazily supplies a BillingManager from Koin. Each invocation fetches the Koin scope of the given
 * component and requests a BillingManager, forwarding the optional qualifier and parameter
 * definition unchanged.
 */
package app.listeners

import android.content.ComponentCallbacks
import app.ads3.BillingManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class BillingResolver(
    val componentCallbacks: ComponentCallbacks,
    val qualifier: Qualifier?,
    val vararg: ParametersDefinition?,
) : () -> BillingManager {

    override fun invoke(): BillingManager {
        val scope = componentCallbacks.getKoinScope()
        return scope.get(BillingManager::class, qualifier, vararg)
    }
}
