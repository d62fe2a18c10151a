/*
 * Resolves AdManager from the held component's Koin scope whenever it is invoked, passing through
 * the qualifier and parameters, both possibly null. The result is typed Any; Koin throws if no
 * definition matches.
 */
package app.resources

import android.content.ComponentCallbacks
import app.ads3.AdManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class KoinLookupSessionStore(
    private val this_KoinLookupSessionStore: ComponentCallbacks,
    private val koinLookup_qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Any {
    override fun invoke(): Any =
        this_KoinLookupSessionStore.getKoinScope().get(
            AdManager::class, koinLookup_qualifier, parameters
        )
}
