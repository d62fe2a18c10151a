package app.config

import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArraySet

class ConfigEntry(val key: String, val items: List<String>, val value: String) {
    companion object RemoteConfigParser {

        val entries = CopyOnWriteArraySet<ConfigEntry>()

        // Each key holds an object with comma-separated items under "k" and a value under "v".
        fun parseEntries(json: JSONObject) {
            json.keys().forEach { key ->
                val c = json.optJSONObject(key) ?: return@forEach
                val items = c.optString("k")
                val value = c.optString("v")
                // A missing "k" also reads as empty, so such keys are skipped; a missing "v" still
                // yields an entry.
                if (items.isEmpty()) return@forEach
                entries.add(ConfigEntry(key, items.split(","), value))
            }
        }
    }
}
