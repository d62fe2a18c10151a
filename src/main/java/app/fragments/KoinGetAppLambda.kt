package app.fragments

import android.content.ComponentCallbacks
import app.ads3.AdManager

class KoinGetAppLambda(
    @JvmField val callbacks: ComponentCallbacks,
    @JvmField val qualifier: E6.a_2?,
    @JvmField val parameters: (() -> Any?)?
) : () -> Any? {

    /**
     * Resolves AdManager from the scope obtained for callbacks. Both qualifier and parameters may
     * be null.
     */
    override operator fun invoke(): Any? {
        val scope = m6.h_2.d(callbacks)
        return scope.a(
            AdManager::class,
            qualifier,
            parameters
        )
    }
}
