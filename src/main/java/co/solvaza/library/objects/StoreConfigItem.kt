/*
 * Describes one store configuration: a name, a list of item strings, a type string whose two known
 * values are constants, and an optional promoted value. Every companion parser and finder
 * delegates to app.analytics.
 */
package co.solvaza.library.objects

import androidx.annotation.Keep

@Keep
data class StoreConfigItem(
    val name: String,
    val items: List<String>,
    val type: String,
    var promoted: String? = null
) {
    companion object {
        const val TYPE_STORE = "store"
        const val TYPE_DIRECT_STORE = "direct"

        fun parseStoreConfigList(json: String): List<StoreConfigItem> = app.analytics.parseStoreConfigList(json)

        /**
         * parseList, fromJsonArray and c are aliases that return exactly what parseStoreConfigList
         * returns.
         */
        fun parseList(json: String): List<StoreConfigItem> = parseStoreConfigList(json)

        fun fromJsonArray(json: String): List<StoreConfigItem> = parseStoreConfigList(json)

        fun c(json: String): List<StoreConfigItem> = parseStoreConfigList(json)

        fun findStore(json: String): StoreConfigItem? = app.analytics.findStore(json)

        fun findDirectStore(json: String): StoreConfigItem? = app.analytics.findDirectStore(json)
    }
}
