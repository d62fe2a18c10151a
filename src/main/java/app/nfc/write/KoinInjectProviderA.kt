/*
 * Fetches the AdManager from the Koin scope of the given component each time it is invoked,
 * passing the optional qualifier and parameters through. The result is typed as Any, so callers
 * must cast it to AdManager.
 */
package app.nfc.write

import android.content.ComponentCallbacks
import app.ads3.AdManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class KoinInjectProviderA(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any {
    override fun invoke(): Any {
        return componentCallbacks.getKoinScope()
            .get(
                AdManager::class,
                qualifier,
                parameters
            )
    }
}
