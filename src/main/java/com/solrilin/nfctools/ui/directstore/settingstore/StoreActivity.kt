/*
 * Configures the direct-store screen by supplying the views, adapters and billing manager that the
 * BaseDirectStore base class asks for through its overridden getters. The getters hand out the
 * same adapter instances created at construction. The layout-manager getters install a fresh
 * LinearLayoutManager on each call. setupViews reads the entry point from the intent, paints the
 * headline with a gradient and wires the footer and back click handlers.
 */
package com.solrilin.nfctools.ui.directstore.settingstore

import unnamed.KeyConstants
import app.base.BaseListAdapter
import app.base.BaseSkuAdapter
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.text.TextPaint
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.store.ui.TextItemAdapter
import app.ads3.BillingManager
import co.solvaza.library.objects.SkuInfo
import com.solrilin.nfctools.R
import com.solrilin.nfctools.databinding.ActivityStoreBinding
import com.solrilin.nfctools.ui.directstore.BaseDirectStore
import model.EntryPoint
import storescreen.ProductSkuAdapter
import storescreen.StoreClickListener
import app.settings.PurchaseConfigProvider
import app.settings.SubscriptionStateProvider
import app.nfc.enableSecureWindow

class StoreActivity : BaseDirectStore<ActivityStoreBinding>(ActivityStoreBinding::class.java) {
    private val viewModel: BillingManager by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        SubscriptionStateProvider(this, null, null)
    )
    private val storeSettings by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        PurchaseConfigProvider(this, null, null)
    )
    override fun getBillingClientManager(): BillingManager {
        return viewModel
    }

    override fun getStoreConfig(): BaseSkuAdapter {
        return productAdapter
    }

    override fun setUpViews() {
        KeyConstants.Companion
    }

    override fun getRecyclerView(): RecyclerView {
        // Each call installs a new vertical layout manager on rvDirectStore before returning it.
        return binding.rvDirectStore.also {
            it.layoutManager = LinearLayoutManager(
                this, RecyclerView.VERTICAL, false
            )
        }
    }

    override fun getAdapter(): BaseListAdapter {
        return benefitAdapter
    }

    override fun getBenefitListView(): RecyclerView {
        return binding.rvDirectStoreBenefit.also {
            // The benefit list does not scroll by itself
            it.layoutManager =
                object : LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
        }
    }

    override fun getTermTextView(): AppCompatTextView {
        return binding.txtTerm
    }

    override fun showProducts(purchaseList: List<SkuInfo>) {

    }

    private var startSource: EntryPoint? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, so the window change is in place before the base class's
        // creation code runs.
        window.enableSecureWindow()
        super.onCreate(savedInstanceState)
    }

    override fun setupViews() {
        // If "DS_START" is absent, startSource stays null. If the extra is not an EntryPoint, the
        // safe cast also yields null.
        if (intent.hasExtra("DS_START")) {
            val extra = intent.getSerializableExtra("DS_START")
            startSource = extra as? EntryPoint?
        }

        // The gradient width comes from measuring the string msg_unlock_all_feature_with, not the
        // view's current text, and its height is the text size. For example, with a 300px measured
        // width and 48px text size, the gradient runs from (0,0) to (300,48). CLAMP repeats the
        // end color past x=300.
        fun getTextGradient(textView: TextView, colors: IntArray) {
            val paint: TextPaint = textView.paint
            val text: String = resources.getString(R.string.msg_unlock_all_feature_with)
            val width = paint.measureText(text)
            val shader: Shader = LinearGradient(
                0f, 0f, width, textView.textSize, colors, null, Shader.TileMode.CLAMP
            )
            textView.paint.shader = shader
        }

        binding.apply {

            getTextGradient(
                binding.txtUnlock, intArrayOf(
                    Color.parseColor("#3988FF"), Color.parseColor("#314893"), Color.parseColor("#3358AF")
                )
            )
            txtTermCondition.setOnClickListener(
                StoreClickListener(
                    this@StoreActivity,
                    0
                )
            )
            txtPrivacy.setOnClickListener(
                StoreClickListener(
                    this@StoreActivity, 1
                )
            )
            imgBack.setOnClickListener(StoreClickListener(this@StoreActivity, 2))
        }


    }

    /**
     * Created with the activity, so it exists before any base-class lifecycle call reaches
     * getAdapter.
     */
    private val benefitAdapter: TextItemAdapter =
        TextItemAdapter(R.layout.item_benefit_view)

    private val productAdapter = ProductSkuAdapter()

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
