package app.listeners

import android.content.ComponentCallbacks
import app.billing.PreferenceStore
import E6.Qualifier
import facebook.unity.getScope
import s3.VoidCallback

class TrialResolver(
    val componentCallbacks: ComponentCallbacks,
    val qualifier: Qualifier?,
    val vararg: VoidCallback?,
) : VoidCallback {

    /**
     * Each call resolves PreferenceStore afresh from the componentCallbacks scope, using the given
     * qualifier and vararg.
     */
    override fun invoke(): PreferenceStore {
        val scope = componentCallbacks.getScope()
        return scope.get(PreferenceStore::class, qualifier, vararg)
    }
}
