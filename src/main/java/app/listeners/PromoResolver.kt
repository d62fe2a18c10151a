package app.listeners

import android.content.ComponentCallbacks
import app.store.ui.AnalyticsRepository
import E6.Qualifier
import facebook.unity.getScope
import s3.VoidCallback

class PromoResolver(
    val componentCallbacks: ComponentCallbacks,
    val qualifier: Qualifier?,
    val vararg: VoidCallback?,
) : VoidCallback {

    /**
     * Each call resolves AnalyticsRepository afresh from the componentCallbacks scope, using the
     * given qualifier and vararg.
     */
    override fun invoke(): AnalyticsRepository {
        val scope = componentCallbacks.getScope()
        return scope.get(AnalyticsRepository::class, qualifier, vararg)
    }
}
