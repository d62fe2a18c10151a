/*
 * A function object that returns an AdManager on demand. On every call it gets the component's
 * Koin scope and resolves AdManager there, forwarding the qualifier and parameters it was built
 * with.
 */
package app.listeners

import android.content.ComponentCallbacks
import app.ads3.AdManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class AdServiceResolver(
    val componentCallbacks: ComponentCallbacks,
    val qualifier: Qualifier?,
    val vararg: ParametersDefinition?,
) : () -> AdManager {

    override fun invoke(): AdManager {
        val scope = componentCallbacks.getKoinScope()
        return scope.get(AdManager::class, qualifier, vararg)
    }
}
