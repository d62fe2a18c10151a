package app.tag

import android.content.ComponentCallbacks
import app.ads3.AdManager

class ComponentCallbacksKoinLazy(
    @JvmField val componentCallbacks: ComponentCallbacks,
    @JvmField val qualifier: E6.a_2?,
    @JvmField val parametersProvider: (() -> Any?)?
) : () -> Any {
    /**
     * Always requests AdManager. The qualifier and parametersProvider are passed through unchanged
     * and may be null.
     */
    override fun invoke(): Any {
        val scope = m6.h_2.d(componentCallbacks)
        val kClass = AdManager::class
        return scope.a(kClass, qualifier, parametersProvider)
    }
}
