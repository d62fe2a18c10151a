package app.tag

import android.content.ComponentCallbacks
import app.ads3.AdManager

class ComponentCallbacksKoinFactory(
    @JvmField val componentCallbacks: ComponentCallbacks,
    @JvmField val qualifier: E6.a_2?,
    @JvmField val parametersProvider: (() -> Any?)?
) : () -> Any {
    /**
     * Always requests AdManager. The qualifier and parametersProvider are passed as given, null
     * included.
     */
    override fun invoke(): Any {
        val scoped = m6.h_2.d(componentCallbacks)
        val clazz = AdManager::class
        return scoped.a(clazz, qualifier, parametersProvider)
    }
}
