/*
 * Supplies an AnalyticsRepository on demand by resolving it from the owner component's Koin scope,
 * passing along the optional qualifier and parameters.
 */
package app.fragments

import android.content.ComponentCallbacks
import app.store.ui.AnalyticsRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class AnalyticsRepositoryInjector(private val owner: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : () -> AnalyticsRepository {
    override fun invoke(): AnalyticsRepository {
        // Each call performs a new lookup, because the class holds no reference to a previous
        // result.
        return owner.getKoinScope().get(AnalyticsRepository::class, qualifier, parameters)
    }
}
