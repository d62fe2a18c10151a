package app.tag

import android.content.ComponentCallbacks
import app.ads3.BillingManager

class KoinInjectLazy(
    val callbacks: ComponentCallbacks,
    val qualifier: E6.a_2?,
    val parameters: (() -> Any?)?
) : () -> Any? {
    /**
     * Resolves BillingManager anew on every call; nothing here keeps the result.
     */
    override fun invoke(): Any? {
        return m6.h_2.d(callbacks)
            .a(BillingManager::class, qualifier, parameters)
    }
}
