/*
 * Looks up AppSettings in the given component's Koin scope on each call, using the optional
 * qualifier and parameters. It returns the instance as Any, and a missing definition makes Koin
 * throw.
 */
package app.resources

import android.content.ComponentCallbacks
import app.billing.AppSettings
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class KoinLookupRadioService(
    private val this_KoinLookupRadioService: ComponentCallbacks,
    private val koinLookup_qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Any {
    override fun invoke(): Any =
        this_KoinLookupRadioService.getKoinScope().get(
            AppSettings::class, koinLookup_qualifier, parameters
        )
}
