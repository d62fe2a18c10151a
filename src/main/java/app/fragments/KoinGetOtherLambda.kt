package app.fragments

import android.content.ComponentCallbacks
import app.ads3.BillingManager

class KoinGetOtherLambda(
    @JvmField val callbacks: ComponentCallbacks,
    @JvmField val qualifier: E6.a_2?,
    @JvmField val parameters: (() -> Any?)?
) : () -> Any? {

    /**
     * Resolves BillingManager from the scope obtained for callbacks. Both qualifier and parameters
     * may be null.
     */
    override operator fun invoke(): Any? {
        return m6.h_2.d(callbacks)
            .a(
                BillingManager::class,
                qualifier,
                parameters
            )
    }
}
