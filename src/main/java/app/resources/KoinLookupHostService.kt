/*
 * Resolves the initializer type imported from app.ads3 out of the component's Koin scope each time
 * it is invoked. It forwards the optional qualifier and parameters and returns Any; Koin throws
 * when nothing matches.
 */
package app.resources

import android.content.ComponentCallbacks
import app.ads3.FreshchatInitializer
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class KoinLookupHostService(
    private val this_KoinLookupHostService: ComponentCallbacks,
    private val koinLookup_qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Any {
    override fun invoke(): Any =
        this_KoinLookupHostService.getKoinScope().get(
            FreshchatInitializer::class, koinLookup_qualifier, parameters
        )
}
