/*
 * Caches the JVM binary name of each KClass in a concurrent map, so a nested class yields a name
 * such as Outer$Inner.
 */
package reflect.cache

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

object ClassNameCache {

    val cache = ConcurrentHashMap<KClass<*>, String>()

    fun getClassName(clazz: KClass<*>): String {
        return cache.getOrPut(clazz) { clazz.java.name }
    }
}
