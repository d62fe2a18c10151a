/*
 * Supplies an AdManager on demand. Each call fetches the Koin scope of the stored component and
 * asks it for AdManager with the stored qualifier and parameters. It works step for step like
 * ComponentCallbacksKoinFactory.
 */
package app.tag

import android.content.ComponentCallbacks
import app.ads3.AdManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class ComponentCallbacksKoinLazy(
    @JvmField val componentCallbacks: ComponentCallbacks,
    @JvmField val qualifier: Qualifier?,
    @JvmField val parametersProvider: (() -> ParametersHolder)?
) : () -> Any {
    override fun invoke(): Any {
        val scope = componentCallbacks.getKoinScope()
        val kClass = AdManager::class
        return scope.get(kClass, qualifier, parametersProvider)
    }
}
