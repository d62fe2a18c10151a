/*
 * Each call resolves an AdManager from the owner's Koin scope, passing the optional qualifier and
 * the lazily built parameters; Koin throws when nothing matches.
 */
package app.store.ui

import org.koin.core.annotation.KoinInternalApi
import android.content.ComponentCallbacks
import app.ads3.AdManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class KoinBillingFactory(val owner: ComponentCallbacks, val qualifier: Qualifier?, val defaultParams: (() -> ParametersHolder)?) : Function0<Any> {
    override fun invoke(): Any {
        return owner.getKoinScope().get(AdManager::class, qualifier, defaultParams)
    }
}
