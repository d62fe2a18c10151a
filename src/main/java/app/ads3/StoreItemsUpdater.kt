/*
 * Two callbacks that refresh a shared StoreState from a config JSON string and a raw SKU list.
 * Each first stores json and rawSkus and reparses parsedItems. Any exception is logged rather than
 * thrown. StoreItemsUpdater locks the adapter when a held purchase contains a lifetime product,
 * then passes the purchases to updateItems. SkuDetailsUpdater picks the store config for storeType
 * and pairs product details with configured items. It then builds the displayed list, gives it to
 * the adapter and records a DsIapStatusEvent.
 */
package app.ads3

import app.analytics.AugmentedSkuDetails
import app.analytics.DsIapMode
import app.analytics.DsIapResult
import app.analytics.DsIapStatusEvent
import app.analytics.findDirectStore
import app.analytics.findStore
import app.analytics.parseStoreConfigList
import app.startup.AppUtils
import co.solvaza.library.objects.IAPItem
import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.objects.StoreConfigItem
import com.android.billingclient.api.Purchase

internal class StoreItemsUpdater(
    private val storeState: StoreState,
    private val json: String?,
    private val rawSkus: String?
) : (List<Purchase>?) -> Unit {

    override fun invoke(purchases: List<Purchase>?) {
        try {
            with(storeState) {
                this.json = this@StoreItemsUpdater.json
                this.rawSkus = this@StoreItemsUpdater.rawSkus
                this.parsedItems = IAPItem.parseConfigList(rawSkus)
                val config = parsedItems.ifEmpty { emptyList() }

                val parsedPurchases = purchases?.ifEmpty { emptyList() } ?: emptyList()
                // Reset on every call; only a lifetime purchase sets it back to true below.
                adapter.locked = false
                parsedPurchases.forEach { purchase ->
                    with(config.filterIsInstance<IAPItem>().filter { it.item != null }) {
                        forEach { iapItem ->
                            val isSkuPurchased = purchase.products.filterNotNull().firstOrNull { it == iapItem.item }
                            if (isSkuPurchased != null) {
                                if (billingManager.isLifetime(iapItem.item)) {
                                    adapter.locked = true
                                }
                                // return@forEach only moves on to the next config item; the outer
                                // loop over purchases keeps going.
                                return@forEach
                            }
                        }
                    }
                }
                adapter.notifyDataSetChanged()

                // Throws on a null list; the catch below logs it after locked and the adapter were
                // already updated.
                updateItems(purchases!!)
            }
        }
        catch (ex: Exception) {
            ex.fillInStackTrace()
            AppUtils.logException(RuntimeException(ex.message))
        }
    }
}

internal class SkuDetailsUpdater(
    private val storeState: StoreState,
    private val json: String?,
    private val rawSkus: String?
) : (List<AugmentedSkuDetails?>?) -> Unit {

    override fun invoke(skus: List<AugmentedSkuDetails?>?) {
        try {
            with(storeState) {
                this.json = this@SkuDetailsUpdater.json
                this.rawSkus = this@SkuDetailsUpdater.rawSkus
                this.parsedItems = IAPItem.parseConfigList(rawSkus)
                val config = parsedItems.ifEmpty { emptyList() }
                val skuDetailsList = skus?.ifEmpty { emptyList() } ?: emptyList()

                val storeJson = json
                // The adapter and the status event change only when config is non-empty and both
                // strings are present.
                if (config.isNotEmpty() && rawSkus != null && storeJson != null) {
                    // For a direct store, useDirectStore chooses findDirectStore over findStore.
                    // Other types take the first parsed config whose type matches.
                    val item: StoreConfigItem? = when (storeType) {
                        StoreConfigItem.TYPE_DIRECT_STORE ->
                            if (useDirectStore) StoreConfigItem.findDirectStore(storeJson)
                            else StoreConfigItem.findStore(storeJson)
                        StoreConfigItem.TYPE_STORE -> StoreConfigItem.findStore(storeJson)
                        else -> StoreConfigItem.parseStoreConfigList(storeJson).firstOrNull { it.type == storeType }
                    }

                    val skuInfos = ArrayList<SkuInfo>()
                    skuDetailsList.forEach { details ->
                        val productDetails = details?.skuDetails ?: return@forEach
                        val iapItem = config.filterNotNull().firstOrNull { it.item == productDetails.productId }
                        if (iapItem != null) {
                            skuInfos.add(SkuInfo(details, iapItem))
                        }
                    }

                    // Each purchase maps to its first product, or to null when the purchase is
                    // null or has no products; nulls find no SkuInfo and drop out in mapNotNull.
                    val purchasedProducts = (billingManager.allPurchasesLiveData.value ?: emptyList()).map { purchase ->
                        if (purchase == null || purchase.products.isEmpty()) null else purchase.products.first()
                    }
                    // Null when no store config matched; then only purchased products can be
                    // displayed.
                    val items = item?.items
                    // Configured products first, then purchased ones, each listed once
                    val displayedItems = sequenceOf((items ?: emptyList()).asSequence(), purchasedProducts.asSequence())
                        .flatten()
                        .distinct()
                        .mapNotNull(SkuInfoLookup(skuInfos))
                        .filter(HasIapItemPredicate)
                        .map { skuInfo -> skuInfo.apply { if (item?.promoted != null) isPromoted = item.promoted == sku.productDetails.productId } }
                        .toMutableList()
                    adapter.replaceItems(displayedItems)
                    // The adapter gets only the displayed items, while updateSkuInfos also gets
                    // every matched SkuInfo.
                    updateSkuInfos(skuInfos, displayedItems)

                    val itemCount = item?.items?.size ?: 0
                    val parsedCount = parsedItems.size
                    val displayedCount = displayedItems.size
                    // Throws when skus is null; the catch logs it after the adapter was already
                    // updated.
                    val skuCount = skus!!.size
                    val mode = DsIapMode.NONE
                    // Example: three configured and three displayed gives SUCCESS, none displayed
                    // gives EMPTY, two of three gives FAIL. Extra purchased products also give
                    // FAIL. With no config item the size is null, so the result is never SUCCESS.
                    val result = if (item?.items?.size == displayedItems.size) {
                        DsIapResult.SUCCESS
                    } else if (displayedItems.isEmpty()) {
                        DsIapResult.EMPTY
                    } else {
                        DsIapResult.FAIL
                    }
                    iapStatusEvent = DsIapStatusEvent(itemCount, parsedCount, displayedCount, skuCount, mode, result, trackingTag)
                }
            }
        }
        catch (ex: Exception) {
            ex.fillInStackTrace()
            AppUtils.logException(RuntimeException(ex.message))
        }
    }
}
