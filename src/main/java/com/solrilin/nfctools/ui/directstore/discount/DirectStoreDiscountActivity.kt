/*
 * Shows a time-limited discount store on top of BaseDirectStore. It registers SKUs from the remote
 * store config with the injected BillingManager, sets up a SKU list and a non-scrolling benefit
 * list, and runs a countdown to the end of the offer. The first launch stores a start timestamp,
 * and setupViews works out the remaining time from it, so the countdown carries on across
 * launches. Products passed to showProductGroups are cached in benefitList, then filtered by
 * isExpand in refreshBenefitList before they reach discountAdapter. A non-empty list passed to
 * showProducts closes the screen.
 */
package com.solrilin.nfctools.ui.directstore.discount

import app.base.BaseListAdapter
import app.base.BaseSkuAdapter
import app.ads3.BillingManager
import app.billing.RemoteConfigs
import app.store.ui.DiscountMoreOptionClickListener
import app.ads3.AdManager
import app.store.ui.AnalyticsRepository
import app.store.ui.IntentUtils
import app.store.ui.TextItemAdapter
import model.EntryPoint
import app.listeners.ActivityCountdownTimer
import app.listeners.DiscountClickListener
import app.listeners.SkuItemAdapter
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.objects.StoreConfigItem
import com.android.billingclient.api.BillingClient
import com.solrilin.nfctools.R
import com.solrilin.nfctools.customviews.SulphurW600TextView
import com.solrilin.nfctools.databinding.ActivityDirectStoreDiscountBinding
import com.solrilin.nfctools.ui.directstore.BaseDirectStore
import org.koin.android.ext.android.inject

class DirectStoreDiscountActivity : BaseDirectStore<ActivityDirectStoreDiscountBinding>(ActivityDirectStoreDiscountBinding::class.java) {
    /**
     * Read from the "DS_START" extra in setupViews; stays null when the extra is missing or isn't
     * an EntryPoint.
     */
    var startInfo: EntryPoint? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * While false, refreshBenefitList drops subscription products; refreshBenefitList must be
     * called again after changing it for the list to update.
     */
    var isExpand = false

    companion object {
        // Fills the text with a horizontal blue gradient spanning its measured width
        private fun applyGradientText(textView: SulphurW600TextView, text: String) {
            val paint = textView.paint
            val width = paint.measureText(text)
            // The gradient runs from the origin to (text width, text size), so it slants slightly
            // downward; with null positions the three colours are spaced evenly, and CLAMP repeats
            // the end colours beyond that span.
            val textShader: Shader = LinearGradient(
                0f, 0f, width, textView.textSize,
                intArrayOf(
                    Color.parseColor("#3988FF"),
                    Color.parseColor("#314893"),
                    Color.parseColor("#3358AF")
                ), null,
                Shader.TileMode.CLAMP
            )
            textView.paint.shader = textShader
        }
    }

    override fun getStoreType(): String = "discount"

    val purchaseManager: BillingManager by inject()

    override fun getBillingClientManager(): BillingManager {
        // Parses the second element of the remote store-config pair into config items.
        val promoConfig = co.solvaza.library.objects.StoreConfigItem.fromJsonArray(
            RemoteConfigs.storeConfigs.second.toString()
        )

        // Flattens the items of every config into one list and registers them; each call adds them
        // to the injected manager again.
        promoConfig.flatMap {
            it.items
        }.toList().apply {
            purchaseManager.addSkus(this)
        }

        return purchaseManager
    }

    val adManager: AdManager by inject()
    private val timerPrefsLazy: AnalyticsRepository by inject()

    private val benefitList = ArrayList<SkuInfo>()
    private val benefitItemAdapter = TextItemAdapter(R.layout.item_benefit_view)
    private val discountAdapter = SkuItemAdapter()

    override fun getStoreConfig(): BaseSkuAdapter = discountAdapter

    override fun setUpViews() {
    }

    /**
     * Each call attaches another divider decoration, and only when the drawable resolves; a null
     * drawable leaves the list with no divider.
     */
    override fun getRecyclerView(): RecyclerView = binding.rvDirectStore.apply {
        val itemDecoration = androidx.recyclerview.widget.DividerItemDecoration(
            context,
            androidx.recyclerview.widget.DividerItemDecoration.VERTICAL
        )
        ContextCompat.getDrawable(
            context,
            R.drawable.item_divider_6
        )?.let {
            itemDecoration.setDrawable(it)
            addItemDecoration(itemDecoration)
        }
        layoutManager = LinearLayoutManager(this@DirectStoreDiscountActivity, LinearLayoutManager.VERTICAL, false)
    }

    override fun showProducts(purchaseList: List<SkuInfo>) {
        // Any purchase closes the store; an empty list leaves it open.
        if (purchaseList.isNotEmpty()) {
            finish()
        }
    }

    override fun showProductGroups(
        purchaseList: ArrayList<SkuInfo>,
        products: ArrayList<SkuInfo>
    ) {
        super.showProductGroups(purchaseList, products)
        // Clearing first keeps benefitList an exact copy of the latest products instead of letting
        // it grow across calls.
        benefitList.clear()
        benefitList.addAll(products)
        refreshBenefitList()
    }

    override fun getAdapter(): BaseListAdapter {
        return benefitItemAdapter
    }

    override fun getBenefitListView(): RecyclerView = binding.rvDirectStoreBenefit.apply {
        // Vertical scrolling is turned off, so this list never scrolls by itself.
        val blockScrollLayoutManager: LinearLayoutManager = object: LinearLayoutManager(this@DirectStoreDiscountActivity, LinearLayoutManager.VERTICAL, false) {
            override fun canScrollVertically(): Boolean = false
        }

        val itemDecoration = androidx.recyclerview.widget.DividerItemDecoration(
            context,
            androidx.recyclerview.widget.DividerItemDecoration.VERTICAL
        )
        ContextCompat.getDrawable(
            context,
            R.drawable.item_divider_8
        )?.let {
            itemDecoration.setDrawable(it)
            addItemDecoration(itemDecoration)
        }
        layoutManager = blockScrollLayoutManager
    }

    override fun getTermTextView(): AppCompatTextView = binding.txtTerm

    override fun onCreate(savedInstanceState: Bundle?) {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )

        // A zero start time means none was saved, so the first launch stores the current time and
        // later launches keep that first value.
        if (timerPrefsLazy.preferenceStore.getStartTime() == 0L) {
            timerPrefsLazy.preferenceStore.putLong(System.currentTimeMillis(), "PREF_TIME_START")
        }

        // The timestamp is written before super.onCreate, so it exists before any base-class setup
        // runs.
        super.onCreate(savedInstanceState)
    }

    override fun setupViews() {
        if (intent.hasExtra("DS_START")) {
            // On API 33 and above the extra is read through IntentUtils; older versions use
            // getSerializableExtra, where the safe cast gives null for a value of another type.
            startInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                IntentUtils.getEntryPoint(intent)
            } else {
                intent.getSerializableExtra("DS_START") as? EntryPoint
            }
        }

        val gradientText1 = resources.getString(R.string.msg_direct_store_discount_title)
        applyGradientText(binding.txtTitle, gradientText1)

        val gradientText2 = resources.getString(R.string.msg_direct_store_discount_content)
        applyGradientText(binding.txtContent, gradientText2)

        binding.linearMoreOption.setOnClickListener(DiscountMoreOptionClickListener(this, binding))

        binding.txtTermCondition.setOnClickListener(DiscountClickListener(this, 0))
        binding.txtPrivacy.setOnClickListener(DiscountClickListener(this, 1))
        binding.imgClose.setOnClickListener(DiscountClickListener(this, 2))

        // Remaining offer time: configured minutes minus the time elapsed since the first start
        var rValue = timerPrefsLazy.preferenceStore.getEndMinute().toLong() * 60 * 1000
        // For example, 30 end minutes give 1,800,000 ms; if the offer started 10 minutes ago,
        // 600,000 is subtracted, leaving 1,200,000 ms. Once more time has passed than was
        // configured, the value becomes negative.
        rValue -= (System.currentTimeMillis() - timerPrefsLazy.preferenceStore.getStartTime())

        countDownTimer = ActivityCountdownTimer(0, rValue, this).apply { start() }
    }

    override fun onDestroy() {
        // Stops the timer so it does not keep ticking after the activity is destroyed.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    fun refreshBenefitList() {
        val list = mutableListOf<SkuInfo>()
        list.addAll(benefitList)

        if (!isExpand) {
            // The double negation removes items whose product type is SUBS, so the collapsed list
            // shows only non-subscription products. For example, a monthly subscription plus a
            // lifetime in-app item leaves only the lifetime item.
            list.removeIf { !(it.sku.productDetails.productType != BillingClient.ProductType.SUBS) }
        }

        // The filtered copy goes to discountAdapter while benefitList stays whole, so setting
        // isExpand later can bring the removed items back.
        discountAdapter.replaceItems(list)
    }
}
