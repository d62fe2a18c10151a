/*
 * Each invocation fetches AnalyticsRepository from the Koin scope of the held component,
 * forwarding qualifier and parameters, both possibly null. The result is typed Any, and Koin
 * throws when no definition matches.
 */
package app.resources

import android.content.ComponentCallbacks
import app.store.ui.AnalyticsRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class KoinLookupConfigAlt(
    private val this_KoinLookupConfigAlt: ComponentCallbacks,
    private val koinLookup_qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Any {
    override fun invoke(): Any =
        this_KoinLookupConfigAlt.getKoinScope().get(
            AnalyticsRepository::class, koinLookup_qualifier, parameters
        )
}
