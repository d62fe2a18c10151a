/*
 * Adapts a Kotlin function to `java.util.function.Predicate` by passing each value straight to it.
 */
package app.store.ui

import java.util.function.Predicate

class FunctionPredicate(val predicate: Function1<Any?, Boolean>, val type: Int) : Predicate<Any?> {
    override fun test(it: Any?): Boolean {
       return this.predicate.invoke(it)
    }
}
