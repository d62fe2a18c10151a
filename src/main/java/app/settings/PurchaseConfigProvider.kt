/*
 * Resolves an AnalyticsRepository lazily through Koin: each call to invoke asks the Koin scope of
 * the given component for one, passing along the optional qualifier and parameters.
 */
package app.settings

import android.content.ComponentCallbacks
import app.store.ui.AnalyticsRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class PurchaseConfigProvider(
    val context: ComponentCallbacks, val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : () -> AnalyticsRepository {
    override fun invoke(): AnalyticsRepository = context.getKoinScope()
        .get(AnalyticsRepository::class, qualifier, parameters)
}
