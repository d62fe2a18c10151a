/*
 * Supplies a BillingManager lazily, taken from the owner component's Koin scope with the given
 * qualifier and parameters.
 */
package app.fragments

import android.content.ComponentCallbacks
import app.ads3.BillingManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class BillingManagerProvider(private val owner: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : () -> BillingManager {
    override fun invoke(): BillingManager {
        // The scope is queried again on every invoke, with no stored result.
        return owner.getKoinScope().get(BillingManager::class, qualifier, parameters)
    }
}
