/*
 * Store item whose display text fills a format template and whose lifetime status comes from a
 * flag or its id.
 */
package co.solvaza.library.objects

import androidx.annotation.Keep
import java.util.Locale

@Keep
data class IAPItem(
    val item: String,
    val title: String,
    val format: String,
    val isPromoted: Boolean,
    val type: String?,
    private var isLifetime: Boolean? = false,
    var promotedStoreConfig: Boolean? = null,
) {
    fun parseFormat(price: String): String {
        // Replaces every "%@"; e.g. "%@ / month" with "$4.99" gives "$4.99 / month".
        return format.replace("%@", price)
    }

    // Lifetime either by explicit flag or by the product id naming it so.
    fun isLifetime(): Boolean {
        return item.lowercase(Locale.ROOT).contains("lifetime") || isLifetime == true
    }

    companion object {
        /**
         * A null json is parsed as "[]", an empty array; parseStoreConfigList uses this same path.
         */
        fun parseConfigList(json: String?): List<IAPItem> = app.analytics.getConfigList(json ?: "[]")

        fun parseStoreConfigList(json: String?): List<IAPItem> = parseConfigList(json)
    }
}
