package app.listeners

import android.content.ComponentCallbacks
import app.ads3.AdManager
import E6.Qualifier
import facebook.unity.getScope
import s3.VoidCallback

class AdManagerResolver(
    val componentCallbacks: ComponentCallbacks,
    val qualifier: Qualifier?,
    val vararg: VoidCallback?,
) : VoidCallback {

    /**
     * Each call resolves AdManager afresh from the componentCallbacks scope, using the given
     * qualifier and vararg.
     */
    override fun invoke(): AdManager {
        val scope = componentCallbacks.getScope()
        return scope.get(AdManager::class, qualifier, vararg)
    }
}
