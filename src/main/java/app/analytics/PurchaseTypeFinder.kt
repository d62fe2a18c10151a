/*
 * Maps a numeric code to its PurchaseKind and falls back to DEFAULT when no entry has that code.
 */
package app.analytics

object PurchaseTypeFinder {
    fun findByCode(code: Int): PurchaseKind {
        val kinds = PurchaseKind.entries
        // Scans the entries in declaration order, so if two kinds share a code, the first one
        // wins.
        val purchaseTypeIndex = run {
            for (index in kinds.indices) {
                val item = kinds[index]
                if (item.code == code)
                    return@run index
            }
            -1
        }
        // -1 means no kind has this code
        return when (purchaseTypeIndex) {
            -1 -> PurchaseKind.DEFAULT
            else -> kinds[purchaseTypeIndex]
        }
    }
}
