/*
 * Looks up a BillingManager in the Koin scope of the given component on each invocation. The
 * qualifier and parameters are passed to the scope lookup unchanged.
 */
package app.tag

import android.content.ComponentCallbacks
import app.ads3.BillingManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class KoinInjectLazy(
    val callbacks: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?
) : () -> Any? {
    override fun invoke(): Any? {
        return callbacks.getKoinScope()
            .get(BillingManager::class, qualifier, parameters)
    }
}
