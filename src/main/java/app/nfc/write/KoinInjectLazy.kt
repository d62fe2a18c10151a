/*
 * Each invoke fetches the AdManager from the Koin scope tied to the given component, passing the
 * optional qualifier and parameters.
 */
package app.nfc.write

import android.content.ComponentCallbacks
import app.ads3.AdManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class KoinInjectLazy(
    val callbacks: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?,
) : () -> AdManager {

    /**
     * Koin throws if no matching definition is registered.
     */
    override fun invoke(): AdManager =
        callbacks.getKoinScope().get(AdManager::class, qualifier, parameters)
}
