/*
 * Resolves AnalyticsRepository from the given component's Koin scope whenever it is invoked. It
 * forwards the nullable qualifier and parameters and returns Any, so callers must cast; a missing
 * definition makes Koin throw.
 */
package app.resources

import android.content.ComponentCallbacks
import app.store.ui.AnalyticsRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class KoinLookupConfig(
    private val this_KoinLookupConfig: ComponentCallbacks,
    private val koinLookup_qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Any {
    override fun invoke(): Any =
        this_KoinLookupConfig.getKoinScope().get(
            AnalyticsRepository::class, koinLookup_qualifier, parameters
        )
}
