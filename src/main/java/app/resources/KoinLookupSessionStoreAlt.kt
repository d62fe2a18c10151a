/*
 * Each call fetches AdManager from the given component's Koin scope with the optional qualifier
 * and parameter definition. The instance is returned typed Any, and Koin throws when the lookup
 * finds no definition.
 */
package app.resources

import android.content.ComponentCallbacks
import app.ads3.AdManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class KoinLookupSessionStoreAlt(
    private val this_KoinLookupSessionStoreAlt: ComponentCallbacks,
    private val koinLookup_qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Any {
    override fun invoke(): Any =
        this_KoinLookupSessionStoreAlt.getKoinScope().get(
            AdManager::class, koinLookup_qualifier, parameters
        )
}
