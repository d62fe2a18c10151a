package app.store.ui

import org.koin.core.annotation.KoinInternalApi
import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Each call resolves AnalyticsRepository from the owner's Koin scope. Koin throws if no
 * definition matches.
 */
@OptIn(KoinInternalApi::class)
class KoinDirectStoreViewModelFactory(
    val owner: ComponentCallbacks,
    val qualifier: Qualifier?,
    val defaultParams: (() -> ParametersHolder)?
) : Function0<Any> {
    override fun invoke(): Any {
        return owner.getKoinScope().get(AnalyticsRepository::class, qualifier, defaultParams)
    }
}
