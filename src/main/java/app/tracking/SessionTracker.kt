/*
 * Tracks one session under a random id and collects tags, registry entries, seen keys and events
 * in insertion-ordered collections. addEntry files each entry under a key built from its
 * definition. Equality and hashing use only the id, so two trackers with identical contents are
 * still unequal.
 */
package app.tracking

import reflect.cache.ClassNameCache
import registry.RegistryEntry
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

class SessionTracker(val enabled: Boolean = false) {
    @OptIn(ExperimentalUuidApi::class)
    val sessionId: String = Uuid.random().toString()
    val tags = LinkedHashSet<Any>()
    val entries = LinkedHashMap<String, RegistryEntry>()
    val seenKeys = LinkedHashSet<Any>()
    val events = ArrayList<Any>()

    // Key format: "<type name>:<qualifier or empty>:<scope>"
    fun addEntry(entry: RegistryEntry) {
        val key = buildString {
            append(ClassNameCache.fullName(entry.definition.type))
            append(':')
            append(entry.definition.qualifier?.value ?: "")
            append(':')
            append(entry.definition.scope)
        }
        // An entry with the same type, qualifier and scope replaces the earlier one but keeps its
        // original position in the map.
        entries[key] = entry
    }

    override fun equals(other: Any?): Boolean = other is SessionTracker && sessionId == other.sessionId

    override fun hashCode(): Int = sessionId.hashCode()
}
