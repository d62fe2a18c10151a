/*
 * Supplies two binary functions for folding coroutine context elements: kind 0 adds each element
 * onto an accumulated context, and kind 1 carries a Boolean through while still requiring an
 * element argument.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda

internal class ContextAccumulator(arity: Int, val kind: Int) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
            1 -> {
                // the accumulated flag is passed on unchanged
                val flag = p1 as Boolean
                // The cast still fails fast if a non-element is passed.
                p2 as CoroutineContext.Element
                flag
            }
            else -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
        }
    }

    companion object {
        @JvmField
        val plusInstance = ContextAccumulator(2, 0)

        @JvmField
        val andInstance = ContextAccumulator(2, 1)
    }
}
