package app.listeners

import android.content.ComponentCallbacks
import app.ads3.BillingManager
import E6.Qualifier
import facebook.unity.getScope
import s3.VoidCallback

class BillingResolver(
    val componentCallbacks: ComponentCallbacks,
    val qualifier: Qualifier?,
    val vararg: VoidCallback?,
) : VoidCallback {

    /**
     * Each call resolves BillingManager afresh from the componentCallbacks scope, using the given
     * qualifier and vararg.
     */
    override fun invoke(): BillingManager {
        val scope = componentCallbacks.getScope()
        return scope.get(BillingManager::class, qualifier, vararg)
    }
}
