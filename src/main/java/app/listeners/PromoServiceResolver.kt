/*
 * A function object that returns an AnalyticsRepository on demand. At call time it takes the
 * component's Koin scope and requests AnalyticsRepository with the qualifier and parameters it was
 * constructed with.
 */
package app.listeners

import android.content.ComponentCallbacks
import app.store.ui.AnalyticsRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class PromoServiceResolver(
    val componentCallbacks: ComponentCallbacks,
    val qualifier: Qualifier?,
    val vararg: ParametersDefinition?,
) : () -> AnalyticsRepository {

    override fun invoke(): AnalyticsRepository {
        val scope = componentCallbacks.getKoinScope()
        return scope.get(AnalyticsRepository::class, qualifier, vararg)
    }
}
