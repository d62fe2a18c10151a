/*
 * Supplies one-argument filters that cast a context element to CoroutineDispatcher for kind 0, or
 * to ExecutorDispatcher for any other kind, returning null when the cast fails.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda

internal class ElementKeyFilter(arity: Int, val kind: Int) : Lambda<Any?>(arity), Function1<CoroutineContext.Element, Any?> {
    override operator fun invoke(p1: CoroutineContext.Element): Any? {
        return when (kind) {
            0 -> p1 as? CoroutineDispatcher
            else -> p1 as? ExecutorDispatcher
        }
    }

    companion object {
        @JvmField
        val asDispatcher = ElementKeyFilter(1, 0)

        @JvmField
        val asExecutorDispatcher = ElementKeyFilter(1, 1)
    }
}
