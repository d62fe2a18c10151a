/*
 * On every call, looks up PreferenceStore in the Koin scope of the given component, using the
 * optional qualifier and parameter definition. It hands the instance back as Any, and Koin throws
 * when nothing matches.
 */
package app.resources

import android.content.ComponentCallbacks
import app.billing.PreferenceStore
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class KoinLookupAccountServiceAlt(
    private val this_KoinLookupAccountServiceAlt: ComponentCallbacks,
    private val koinLookup_qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Any {
    override fun invoke(): Any =
        this_KoinLookupAccountServiceAlt.getKoinScope().get(
            PreferenceStore::class, koinLookup_qualifier, parameters
        )
}
