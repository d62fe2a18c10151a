/*
 * Wraps a one-argument function as a LiveData Observer. Every change is forwarded to that
 * function, and the wrapper's identity is based on the function, so two wrappers around equal
 * functions count as equal.
 */
package app.social

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
        private val kind: Int,
        private val delegate: (Any?) -> Any?
) : Observer<Any?>, FunctionAdapter {

    /**
     * Matches any other Observer that is also a FunctionAdapter and exposes an equal delegate,
     * whichever class created it.
     */
    override fun equals(other: Any?): Boolean {
        return when (kind) {
            0 ->{
                other is Observer<*> &&
                        other is FunctionAdapter &&
                        delegate == other.getFunctionDelegate()
            }
            else -> {
                other is Observer<*> &&
                        other is FunctionAdapter &&
                        delegate == other.getFunctionDelegate()
            }
        }
    }

    override fun getFunctionDelegate(): Function<*> {
        return when (kind) {
            0 -> delegate
            else -> delegate
        }
    }

    /**
     * Hashes only the delegate, which keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int {
        return when (kind) {
            0 -> delegate.hashCode()
            else -> delegate.hashCode()
        }
    }

    override fun onChanged(p0: Any?) {
        when (kind) {
            0 -> delegate.invoke(p0)
            else -> delegate.invoke(p0)
        }
    }
}
