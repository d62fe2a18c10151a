/*
 * Predicate: the SKU's item id starts with "lifetime"; a null item gives false.
 */
package app.store.ui

import co.solvaza.library.objects.SkuInfo

object IsLifetimeSku : (SkuInfo) -> Boolean {
    override fun invoke(it: SkuInfo): Boolean = it.iapItem?.item?.startsWith("lifetime") ?: false
}
