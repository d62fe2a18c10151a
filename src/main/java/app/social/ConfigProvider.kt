/*
 * Resolves an AnalyticsRepository from the Koin scope of the given component each time it is
 * invoked, passing along the stored qualifier and parameters.
 */
package app.social

import android.content.ComponentCallbacks
import app.store.ui.AnalyticsRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class ConfigProvider(
        private val component: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?
) : () -> Any? {

    override fun invoke(): Any? {
        // The result is typed as Any?, so callers must cast it.
        return component.getKoinScope().get<AnalyticsRepository>(qualifier, parameters)
    }
}
