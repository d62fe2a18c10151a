/*
 * Produces an AdManager when invoked, looking it up in the Koin scope bound to the owner component
 * with the given qualifier and parameters.
 */
package app.fragments

import android.content.ComponentCallbacks
import app.ads3.AdManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class AdManagerResolver(private val owner: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : () -> AdManager {
    override fun invoke(): AdManager {
        // The lookup runs on every call, with no stored result.
        return owner.getKoinScope().get(AdManager::class, qualifier, parameters)
    }
}
