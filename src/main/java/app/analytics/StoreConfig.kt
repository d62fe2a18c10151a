/*
 * Parses a JSON array into StoreConfigItem objects with the app's Gson, then picks the first item
 * of the direct-store or store type.
 */
package app.analytics

import app.startup.AppUtils
import co.solvaza.library.objects.StoreConfigItem
import com.google.gson.reflect.TypeToken

fun findDirectStore(json: String): StoreConfigItem? {
    return parseStoreConfigList(json).find {
        it.type == StoreConfigItem.TYPE_DIRECT_STORE
    }
}

fun findStore(json: String): StoreConfigItem? {
    return parseStoreConfigList(json).find {
        it.type == StoreConfigItem.TYPE_STORE
    }
}

/**
 * Any failure, including a null parse result that trips the !! check, is logged and yields an
 * empty list, so both finders then return null.
 */
fun parseStoreConfigList(json: String): List<StoreConfigItem> {
    return try {
        val gson = AppUtils.createGson()
        return gson.fromJson<List<StoreConfigItem>>(
            json,
            object : TypeToken<List<StoreConfigItem>>() {}.type
        )!!
    } catch (e: Exception) {
        AppUtils.logException(e)
        listOf()
    }
}
