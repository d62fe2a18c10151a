/*
 * Resolves BillingManager from Koin through the given component each time it is invoked. It passes
 * along the optional qualifier and parameter definition.
 */
package app.importrecord

import android.content.ComponentCallbacks
import app.ads3.BillingManager
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class KoinGetter(
    val it: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?,
) : () -> Any? {

    override fun invoke(): BillingManager {
        return it.getKoin().get(BillingManager::class, qualifier, parameters)
    }
}
