/*
 * Connects a store screen to billing. Construction attaches the store adapter to the list, routes
 * taps to onItemClick, and observes product details and purchases. Each update goes to an updater
 * that receives this presenter and the store and IAP config JSON. updateSkuInfos and updateItems
 * pass results on only when context is a CommonDirectStoreActivity.
 */
package co.solvaza.library.views.directStore

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsEvent
import app.ads3.BillingManager
import app.ads3.PurchaseAcknowledger
import app.ads3.SkuDetailsUpdater
import app.ads3.StoreItemsUpdater
import app.analytics.DsIapStatusEvent
import app.analytics.DsItemClickEvent
import app.base.BaseListAdapter
import app.base.BaseSkuAdapter
import app.billing.RemoteConfigs
import co.solvaza.library.objects.IAPItem
import co.solvaza.library.objects.SkuInfo
import com.android.billingclient.api.Purchase

/**
 * Fills a store screen: joins the products billing reports with the configured IAP items, shows
 * them in the store adapter and launches the billing flow for the item the user taps.
 */
class DirectStorePresenter(
    val context: Context,
    val storeConfig: BaseSkuAdapter,
    val storeViewModel: BillingManager?,
    val isShowLoading: Boolean,
    val storeType: String,
    val recyclerView: RecyclerView?,
    val storeName: String,
    val purchaseSource: String,
    val isAutoShow: Boolean,
    val dsCondition: String,
    val extraInfo: Map<String, String>,
) {
    // Fields the store updaters read and write
    var json: String? = null
    var rawSkus: String? = null
    var parsedItems: List<IAPItem> = emptyList()
    var iapStatusEvent: DsIapStatusEvent? = null
    var skuSelectedEvent: AnalyticsEvent? = null
    var skuInfos: List<SkuInfo> = emptyList()
    val useDirectStore: Boolean = true
    val trackingTag: String
        get() = dsCondition
    val pageName: String
        get() = storeName
    val dsName: String
        get() = storeName
    val trackingSource: String
        get() = purchaseSource
    val trackingParams: Map<String, String>
        get() = extraInfo
    val adapter: BaseSkuAdapter
        get() = storeConfig
    /**
     * Throws NullPointerException when the presenter was built without a billing manager.
     */
    val billingManager: BillingManager
        get() = storeViewModel!!

    private var title: String = ""
    private var subtitle: String = ""

    init {
        recyclerView?.let {
            // A list with no layout manager gets the shared setup. Otherwise only the adapter is
            // attached, and the existing layout manager is kept.
            if (it.layoutManager == null) BaseListAdapter.setupRecyclerView(storeConfig, it) else it.adapter = storeConfig
        }
        // The cast throws ClassCastException if the adapter reports a tapped item that is not a
        // SkuInfo.
        storeConfig.clickCallback = { _, item -> onItemClick(item as SkuInfo) }
        storeViewModel?.let { manager ->
            val owner = context as LifecycleOwner
            // The config JSON is read once, at construction, so later config changes do not reach
            // these updaters.
            val storeJson = RemoteConfigs.storeConfigs.second.toString()
            val iapJson = RemoteConfigs.iapItemConfigs.second.toString()
            manager.skuDetailsLiveData.observe(owner) { SkuDetailsUpdater(this, storeJson, iapJson).invoke(it) }
            manager.allPurchasesLiveData.observe(owner) { StoreItemsUpdater(this, storeJson, iapJson).invoke(it) }
        }
    }

    fun setStoreTitle(title: String, subtitle: String) {
        this.title = title
        this.subtitle = subtitle
    }

    // Launches the purchase of a tapped product
    fun onItemClick(skuInfo: SkuInfo) {
        // The click event is stored before the purchase starts, so PurchaseAcknowledger, which
        // receives this presenter, can read it.
        skuSelectedEvent = DsItemClickEvent(skuInfo.sku.productDetails.productId, dsCondition, extraInfo)
        PurchaseAcknowledger(this).invoke(0, skuInfo)
    }

    // Hands the store every product billing reported and the products it shows
    fun updateSkuInfos(skuInfos: List<SkuInfo>, displayedItems: List<SkuInfo>) {
        this.skuInfos = skuInfos
        // skuInfos is stored even when context is not a store activity, so updateItems can still
        // filter it later.
        val store = context as? CommonDirectStoreActivity<*> ?: return
        store.showProductGroups(ArrayList(skuInfos), ArrayList(displayedItems))
    }

    // Shows the products the user owns; a store closes once one is owned
    fun updateItems(purchases: List<Purchase>) {
        val store = context as? CommonDirectStoreActivity<*> ?: return
        // Keeps each known product whose id appears in any purchase. For example, with products a,
        // b and c and one purchase listing b, only b is shown.
        val owned = skuInfos.filter { info -> purchases.any { it.products.contains(info.sku.productDetails.productId) } }
        store.showProducts(owned)
    }
}
