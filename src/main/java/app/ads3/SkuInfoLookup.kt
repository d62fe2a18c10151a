package app.ads3

import co.solvaza.library.objects.SkuInfo

internal class SkuInfoLookup(private val skuInfos: ArrayList<SkuInfo>) : (String?) -> SkuInfo? {

    /**
     * Returns the first entry whose product id equals sku, or null. Entries without skuDetails
     * are skipped.
     */
    override fun invoke(sku: String?): SkuInfo? =
        skuInfos
            .filter { it.sku?.skuDetails != null }
            .firstOrNull { it.sku.skuDetails.productId == sku }
}

internal class StringListAppender(private val list: ArrayList<String>) : (String) -> Unit {

    override fun invoke(value: String) {
        list.add(value)
    }
}
