/*
 * Concrete direct-store screen that drives two lists: product options in optionAdapter and
 * remote-config benefit strings in benefitAdapter. Product groups from the billing layer are kept
 * in benefitItems and filtered by refreshBenefits, which hides INAPP products until the
 * more-options row is tapped. setUpListeners reads the entry point from the intent, paints the
 * unlock text with a gradient, and wires the legal links and close button. Back presses reuse the
 * close button's listener.
 */
package com.solrilin.nfctools.ui.directstore

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Build
import android.os.Bundle
import android.view.View

import app.base.BaseListAdapter
import app.base.BaseSkuAdapter

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.objects.StoreConfigItem

import com.android.billingclient.api.BillingClient
import com.solrilin.nfctools.R
import com.solrilin.nfctools.databinding.ActivityDirectStoreBinding

import app.billing.RemoteConfigs

import app.ads3.BillingManager

import model.EntryPoint

import org.koin.android.ext.android.inject

import app.store.ui.AnalyticsRepository
import app.store.ui.DirectStoreClickListener
import app.store.ui.IntentUtils
import app.ads3.AdManager
import app.store.ui.LuckyAdapter
import app.store.ui.TextItemAdapter

import unnamed.KeyConstants

import app.nfc.enableSecureWindow

class DirectStoreActivity :
    BaseDirectStore<ActivityDirectStoreBinding>(ActivityDirectStoreBinding::class.java) {
    /**
     * Stays null unless the intent carries a "DS_START" extra of type EntryPoint.
     */
    var startSource: EntryPoint? = null
    private val storeAdapter: BillingManager by inject()
    val viewModel: BillingManager by inject()
    val configViewModel: AnalyticsRepository by inject()
    val adManager: AdManager by inject()
    /**
     * While false, refreshBenefits drops INAPP products from the option list. It only ever becomes
     * true, through the more-options click.
     */
    var showSubscriptions: Boolean = false
    /**
     * Holds the latest insList from showProductGroups unfiltered, so refreshBenefits can re-filter
     * it after showSubscriptions changes.
     */
    private val benefitItems = arrayListOf<Any>()
    private val benefitAdapter = TextItemAdapter(R.layout.item_benefit_view)
    private val optionAdapter = LuckyAdapter()

    /**
     * SKUs come from the same store config that supplies the title. Every item of every parsed
     * group is flattened into one list and registered with storeAdapter before it is returned.
     */
    override fun getBillingClientManager(): BillingManager {
        val skus =
            StoreConfigItem.parseStoreConfigList(RemoteConfigs.storeConfigs.second.toString())
        val storeSkuList = skus.flatMap { sku -> sku.items }.toList()
        storeAdapter.addSkus(storeSkuList)
        return storeAdapter
    }

    override fun getStoreConfig(): BaseSkuAdapter {
        return optionAdapter
    }

    override fun loadKeyConstants() {
        // Touches KeyConstants so the object gets initialized
        KeyConstants.Companion.javaClass
    }

    /**
     * The divider is added only when the drawable resolves. The layout manager is set on every
     * call either way.
     */
    override fun getRecyclerView(): RecyclerView? {
        binding.let {
            val dividerItemDecoration =
                DividerItemDecoration(it.rvDirectStore.context, DividerItemDecoration.VERTICAL)
            ContextCompat.getDrawable(it.rvDirectStore.context, R.drawable.item_divider_6)?.let { drawable ->
                dividerItemDecoration.setDrawable(drawable)
                it.rvDirectStore.addItemDecoration(dividerItemDecoration)
            }
            it.rvDirectStore.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            return it.rvDirectStore
        }
    }

    override fun showProducts(purchaseList: List<SkuInfo>) {
        if (purchaseList.isNotEmpty()) {
            finish()
        }
    }

    override fun showProductGroups(
        subList: ArrayList<SkuInfo>,
        insList: ArrayList<SkuInfo>
    ) {
        super.showProductGroups(subList, insList)
        benefitItems.clear()
        benefitItems.addAll(insList)
        refreshBenefits()
    }

    override fun getAdapter(): BaseListAdapter? {
        return benefitAdapter
    }

    override fun getBenefitListView(): RecyclerView? {
        binding.let {
            // Vertical scrolling is disabled, so this list never scrolls on its own. Because the
            // layout manager is set here before BaseDirectStore.onCreate checks it, the base class
            // only attaches the adapter.
            val blockScrollLayoutManager = object : LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            val dividerItemDecoration =
                DividerItemDecoration(it.rvDirectStoreBenefit.context, DividerItemDecoration.VERTICAL)
            ContextCompat.getDrawable(it.rvDirectStoreBenefit.context, R.drawable.item_divider_8)?.let { drawable ->
                dividerItemDecoration.setDrawable(drawable)
                it.rvDirectStoreBenefit.addItemDecoration(dividerItemDecoration)
            }
            it.rvDirectStoreBenefit.layoutManager = blockScrollLayoutManager
            return it.rvDirectStoreBenefit
        }
    }

    override fun getTermTextView(): AppCompatTextView {
        return binding.txtTerm
    }

    /**
     * Back is routed through the close button, so it runs the same DirectStoreClickListener
     * instead of the default back handling.
     */
    override fun onBackPressed() {
        binding.imgClose.performClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so it is in place before any base-class setup.
        window.enableSecureWindow()
        super.onCreate(savedInstanceState)
    }

    /**
     * The copy keeps benefitItems intact for later refreshes. For example, with 2 SUBS and 1 INAPP
     * entry, optionAdapter gets 2 items at first and all 3 after more-options is tapped. The cast
     * assumes every element is a SkuInfo, which holds because benefitItems is only filled from
     * insList.
     */
    fun refreshBenefits() {
        val items = mutableListOf<Any>().apply { addAll(benefitItems) }
        if (!showSubscriptions) {
            items.removeIf { (it as SkuInfo).sku.productDetails.productType == BillingClient.ProductType.INAPP }
        }
        optionAdapter.replaceItems(items)
    }

    override fun setUpListeners() {
        if (intent.hasExtra("DS_START")) {
            // From Tiramisu on, the typed getSerializableExtra is used. Older versions fall back
            // to a safe cast, so an extra of another type yields null.
            startSource = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("DS_START", EntryPoint::class.java)
            } else {
                intent.getSerializableExtra("DS_START") as? EntryPoint
            }
        }
        binding.let {
            val paint = it.txtUnlock.paint
            val width = paint.measureText(resources.getString(R.string.msg_unlock_all_feature_with))
            // The gradient spans the measured width of the string resource horizontally and the
            // text size vertically. The three colors are evenly spaced because positions are null,
            // and CLAMP repeats the end colors outside that range.
            val textShader = LinearGradient(
                0f, 0f, width, it.txtUnlock.textSize, intArrayOf(
                    Color.parseColor("#3988FF"),
                    Color.parseColor("#314893"),
                    Color.parseColor("#3358AF")
                ), null, Shader.TileMode.CLAMP
            )
            it.txtUnlock.paint.shader = textShader
            // This is one-way: it shows INAPP options, refreshes the list and hides the row, so it
            // cannot be tapped again.
            it.linearMoreOption.setOnClickListener { _ ->
                showSubscriptions = true
                refreshBenefits()
                it.linearMoreOption.visibility = View.GONE
            }
            it.txtTermCondition.setOnClickListener {
                IntentUtils.launchBrowser(this, "https://app.example/legal/term-of-use.html")
            }
            it.txtPrivacy.setOnClickListener {
                IntentUtils.launchBrowser(this, "https://app.example/legal/privacy-policy.html")
            }
            it.imgClose.setOnClickListener(DirectStoreClickListener(this, 2))
        }
    }

    companion object {
        const val DEFAULT_MODE: Int = 0
    }
}
