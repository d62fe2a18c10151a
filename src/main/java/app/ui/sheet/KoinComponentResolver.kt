/*
 * Resolves a BillingManager from the owner's Koin scope on each invoke, using the stored qualifier
 * and parameters. The opt-in is required because getKoinScope is Koin internal API.
 */
package app.ui.sheet

import android.content.ComponentCallbacks
import app.ads3.BillingManager
import org.koin.core.qualifier.Qualifier
import org.koin.core.parameter.ParametersDefinition
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class KoinComponentResolver(val owner: ComponentCallbacks, val qualifier: Qualifier?, val parameters: ParametersDefinition?) : () -> Any? {
    override fun invoke(): app.ads3.BillingManager {
        return owner.getKoinScope().get(BillingManager::class, qualifier, parameters)
    }
}
