/*
 * Resolves an AdManager from the Koin scope of the given component on every invoke. The optional
 * qualifier and parameters are passed through unchanged, and a null qualifier selects the
 * unqualified definition.
 */
package app.fragments

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.ads3.AdManager
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class AdManagerInjection(
    private val component: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> AdManager {
    override fun invoke(): AdManager = component.getKoinScope().get(AdManager::class, qualifier, parameters)
}
