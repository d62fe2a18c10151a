/*
 * Each invoke fetches the PreferenceStore from the Koin scope tied to the given component, passing
 * the optional qualifier and parameters.
 */
package app.nfc.write

import android.content.ComponentCallbacks
import app.billing.PreferenceStore
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class KoinInjectLazyB(
    val callbacks: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?,
) : () -> PreferenceStore {

    /**
     * Koin throws when no matching definition is registered.
     */
    override fun invoke(): PreferenceStore =
        callbacks.getKoinScope().get(PreferenceStore::class, qualifier, parameters)
}
