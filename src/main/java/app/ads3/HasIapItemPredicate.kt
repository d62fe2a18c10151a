/*
 * Predicate that accepts only SkuInfo entries with a non-null iapItem.
 */
package app.ads3

import co.solvaza.library.objects.SkuInfo

internal object HasIapItemPredicate: (SkuInfo) -> Boolean {
    override fun invoke(skuInfo: SkuInfo): Boolean = skuInfo.iapItem != null
}
