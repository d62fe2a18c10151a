/*
 * On every invocation, fetches BillingManager from the Koin scope of the held component,
 * forwarding the nullable qualifier and parameter definition. Callers receive Any and must cast,
 * and an unmatched lookup makes Koin throw.
 */
package app.resources

import android.content.ComponentCallbacks
import app.ads3.BillingManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class KoinLookupDeviceServiceAlt(
    private val this_KoinLookupDeviceServiceAlt: ComponentCallbacks,
    private val koinLookup_qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Any {
    override fun invoke(): Any =
        this_KoinLookupDeviceServiceAlt.getKoinScope().get(
            BillingManager::class, koinLookup_qualifier, parameters
        )
}
