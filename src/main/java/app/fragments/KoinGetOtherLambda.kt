/*
 * Fetches the BillingManager from the Koin scope tied to the given callbacks, passing the optional
 * qualifier and parameters.
 */
package app.fragments

import android.content.ComponentCallbacks
import app.ads3.BillingManager
import org.koin.core.qualifier.Qualifier
import org.koin.core.parameter.ParametersDefinition
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class KoinGetOtherLambda(
    @JvmField val callbacks: ComponentCallbacks,
    @JvmField val qualifier: Qualifier?,
    @JvmField val parameters: ParametersDefinition?
) : () -> Any? {

    override operator fun invoke(): Any? {
        // The lookup happens on every invoke, not at construction, and Koin throws when no
        // matching definition exists.
        return callbacks.getKoinScope()
            .get(
                BillingManager::class,
                qualifier,
                parameters
            )
    }
}
