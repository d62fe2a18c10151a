/*
 * Names a coroutine as a context element stored under its companion Key; two instances with the
 * same name are equal and hash alike.
 */
package app.coroutines

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class CoroutineName(val name: String) : AbstractCoroutineContextElement(CoroutineName) {
    override fun equals(other: Any?): Boolean = this === other || other is CoroutineName && name == other.name
    override fun hashCode(): Int = name.hashCode()
    override fun toString(): String = "CoroutineName($name)"

    public companion object Key : CoroutineContext.Key<CoroutineName>
}
