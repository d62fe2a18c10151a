/*
 * A direct-store purchase screen built on BaseDirectStore, which receives from it the benefit
 * adapter, the SKU adapter, both recycler views, the terms text view and a billing manager loaded
 * with SKU ids parsed from the remote direct-store config. setupViews reads an optional entry
 * point from the launch intent and wires the continue, terms, privacy and close taps. Continue
 * passes the SKU adapter's selected item to the presenter. Close logs an event when an entry point
 * is present and tries an interstitial ad only while billingManager.isConnected is false, then
 * finishes. A non-empty list given to showProducts also finishes the screen.
 */
package com.solrilin.nfctools.ui.directstore.two

import android.os.Build
import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads3.AdManager
import app.ads3.BillingManager
import app.base.BaseSkuAdapter
import app.billing.RemoteConfigs
import model.EntryPoint
import app.nfc.enableSecureWindow
import app.base.BaseListAdapter
import app.coroutines.Analytics
import app.store.ui.IntentUtils
import co.solvaza.library.objects.SkuInfo
import com.solrilin.nfctools.management.DSCloseEvent
import app.store.ui.TextItemAdapter
import co.solvaza.library.objects.StoreConfigItem
import com.solrilin.nfctools.R
import com.solrilin.nfctools.databinding.ActivityDirectStoreTwoBinding
import com.solrilin.nfctools.ui.directstore.BaseDirectStore
import org.koin.android.ext.android.inject

class DirectStoreTwoActivity :
    BaseDirectStore<ActivityDirectStoreTwoBinding>(ActivityDirectStoreTwoBinding::class.java) {

    companion object

    ///////////////////////////////////////////////////////////////////////////
    // DATA
    ///////////////////////////////////////////////////////////////////////////
    private var entryPoint: EntryPoint? = null
    /**
     * Both managers are injected lazily through Koin, so each is resolved on first use.
     */
    private val billingManager by inject<BillingManager>()
    private val adManager by inject<AdManager>()

    private val adapter = TextItemAdapter(R.layout.item_benefit_view_two)
    private val storeConfig = ItemAdapter()

    override fun getAdapter(): BaseListAdapter = adapter

    override fun getStoreConfig(): BaseSkuAdapter = storeConfig

    /**
     * Each call parses the config again and replaces the SKU list before it returns the shared
     * manager; flatMap joins the SKU lists of every store item into one list, so two items with
     * two SKUs each give four ids.
     */
    override fun getBillingClientManager(): BillingManager {
        val storeItems = StoreConfigItem.c(RemoteConfigs.directStoreConfig.second.toString())
        val skuList = storeItems.flatMap { it.items }.toList()
        billingManager.setSkuList(skuList)
        return billingManager
    }

    override fun onScreenOpened() {
        // Nothing extra to do for this store screen.
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // enableSecureWindow runs before super.onCreate, so it is in place before the base class's
        // own creation work runs.
        window.enableSecureWindow()
        super.onCreate(savedInstanceState)
    }

    override fun setupViews() {
        if (intent.hasExtra("DS_START")) {
            // The typed getSerializableExtra overload is used only on API 33 and up; older
            // versions use the untyped one with a safe cast, so an extra of another type leaves
            // entryPoint null.
            entryPoint = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("DS_START", EntryPoint::class.java)
            } else {
                intent.getSerializableExtra("DS_START") as? EntryPoint
            }
        }
        binding.apply {
            linearContinue.setOnClickListener {
                weekly()
            }
            txtTermCondition.setOnClickListener {
                openTermsOfService()
            }
            txtPrivacy.setOnClickListener {
                openPrivacyPolicy()
            }

            imgClose.setOnClickListener {
                showBackPremiumDialog {
                    finish()
                }
            }


        }
    }

    override fun getTermTextView(): AppCompatTextView {
        return binding.txtTerm
    }

    /**
     * Only a non-empty list closes the screen; an empty list leaves it open.
     */
    override fun showProducts(purchaseList: List<SkuInfo>) {
        if (purchaseList.isNotEmpty()) {
            finish()
        }

    }

    /**
     * When billingManager.isConnected is true, onKey runs at once. Otherwise onKey is left to the
     * ad's callback, unless showInterstitialAd returns false, in which case it is called here
     * directly.
     */
    fun runAdCheckPurchase(
        adKey: String,
        onKey: () -> Unit
    ) {
        if (!billingManager.isConnected) {
            val result: Boolean = adManager.showInterstitialAd(
                activity = this,
                callback = {
                    onKey.invoke()
                },
                params = mapOf("position" to adKey)
            )
            if (!result) {
                onKey.invoke()
            }
        } else {
            onKey.invoke()
        }
    }


    override fun getRecyclerView(): RecyclerView {
            // The divider and the layout manager are set only when the drawable resolves, so a
            // missing drawable leaves this list without the layout manager assigned here.
            return binding.rvDirectStore.apply {
                val divider = DividerItemDecoration(this.context, DividerItemDecoration.VERTICAL)
                val ic = ContextCompat.getDrawable(this.context, R.drawable.item_divider_6)
                if (ic != null) {
                    divider.setDrawable(ic)
                    addItemDecoration(divider)
                    layoutManager = LinearLayoutManager(this@DirectStoreTwoActivity, LinearLayoutManager.VERTICAL, false)
                }
            }
        }

    override fun getBenefitListView(): RecyclerView {
        return binding.rvDirectStoreBenefit.apply {
            // The benefit list is shown in full, so it never scrolls on its own.
            val blockScrollLayoutManager = object : LinearLayoutManager(
                this@DirectStoreTwoActivity,
                LinearLayoutManager.VERTICAL,
                false
            ) {
                override fun canScrollVertically() = false
            }
            val divider = DividerItemDecoration(this.context, DividerItemDecoration.VERTICAL)
            val ic = ContextCompat.getDrawable(this.context, R.drawable.item_divider_8)
            if (ic != null) {
                divider.setDrawable(ic)
                addItemDecoration(divider)
            }
            // Unlike getRecyclerView, the non-scrolling layout manager is assigned even when the
            // divider drawable is missing.
            layoutManager = blockScrollLayoutManager
        }
    }

    // Buys the selected product
    fun weekly() {
        // Nothing happens when no item is selected, and the call is also skipped while presenter
        // is null.
        val item = storeConfig.selectedItem() ?: return
        presenter?.onItemClick(item)
    }

    fun openTermsOfService() {
        IntentUtils.launchBrowser(this, getString(R.string.msg_term_link))
    }

    fun openPrivacyPolicy() {
        IntentUtils.launchBrowser(this, getString(R.string.msg_privacy_link))
    }

    // Closing logs the close event and tries an interstitial first
    fun showBackPremiumDialog(onClose: () -> Unit) {
        // The event carries the entry point's name. Without an entry point from the intent, no
        // event is logged, but the ad step still runs under the "ds" position.
        entryPoint?.let { Analytics.logEvent(DSCloseEvent(it.name)) }
        runAdCheckPurchase("ds", onClose)
    }
}
