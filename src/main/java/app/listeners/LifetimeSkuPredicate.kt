/*
 * Matches a SKU whose IAP item name contains "lifetime"; a null item or name counts as no match.
 */
package app.listeners

import co.solvaza.library.objects.SkuInfo

object LifetimeSkuPredicate : (SkuInfo) -> Boolean {
    override fun invoke(skuInfo: SkuInfo): Boolean {
        return skuInfo.iapItem?.item?.contains("lifetime") ?: false
    }
}
