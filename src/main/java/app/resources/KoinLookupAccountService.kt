/*
 * Resolves PreferenceStore from the Koin scope of the given component each time it is invoked. It
 * passes the optional qualifier and parameters through and returns the result as Any; Koin throws
 * if no matching definition exists.
 */
package app.resources

import android.content.ComponentCallbacks
import app.billing.PreferenceStore
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class KoinLookupAccountService(
    private val this_KoinLookupAccountService: ComponentCallbacks,
    private val koinLookup_qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Any {
    override fun invoke(): Any =
        this_KoinLookupAccountService.getKoinScope().get(
            PreferenceStore::class, koinLookup_qualifier, parameters
        )
}
