/*
 * Saves a suspended call's state; on resume it stores the result, flags the resumption and calls
 * Analytics.withTimeoutOrNull again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.jvm.internal.Ref
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.Continuation

internal class ResumeContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    public var block: Function2<*,*,*>? = null
    public var resultRef: Ref.ObjectRef<*>? = null

    public var result: Any? = null

    public var state = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit keeps the low bits of state while marking this call as a
        // resumption.
        state = state or Int.MIN_VALUE
        return Analytics.withTimeoutOrNull(
            0L,
            null,
            this
        )
    }
}
