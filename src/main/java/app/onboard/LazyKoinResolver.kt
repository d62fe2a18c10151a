/*
 * Resolves a PreferenceStore from the owner's Koin scope on each invoke, using the optional
 * qualifier and parameters; nothing is looked up before the first call.
 */
package app.onboard

import android.content.ComponentCallbacks
import app.billing.PreferenceStore
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class LazyKoinResolver(
    private val owner: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val params: (() -> ParametersHolder)?
) : () -> PreferenceStore {
    override fun invoke(): PreferenceStore {
        with(owner.getKoinScope()) { return get(PreferenceStore::class, qualifier, params) }
    }
}
