/*
 * Shows a one-time lucky-deal offer in a transparent, full-bleed window that fades out when it
 * closes. It registers remote-config SKUs with the injected BillingManager and uses the first
 * product from showProductGroups to show its price beside a higher, struck-through price. A
 * countdown runs from a start time recorded on first launch. It gives BaseDirectStore no product
 * list, benefit list, adapter or terms view. The back button is ignored, so the screen closes only
 * through finish, which animates, or savedFinish, which does not.
 */
package com.solrilin.nfctools.ui.directstore.discount

import app.base.BaseListAdapter
import app.base.BaseSkuAdapter
import app.ads3.BillingManager
import app.billing.PreferenceStore
import app.billing.RemoteConfigs
import app.ads3.AdManager
import app.store.ui.AnalyticsRepository
import app.store.ui.IntentUtils
import app.store.ui.LuckyAdapter
import model.EntryPoint
import pricing.PriceParser
import app.listeners.ActivityCountdownTimer
import app.listeners.LuckyActivityClickListener
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.objects.StoreConfigItem
import com.solrilin.nfctools.R
import com.solrilin.nfctools.customviews.SulphurW600TextView
import com.solrilin.nfctools.databinding.ActivityDirectStoreLuckyBinding
import com.solrilin.nfctools.ui.directstore.BaseDirectStore
import org.koin.android.ext.android.inject
import java.text.NumberFormat
import java.util.Locale

class DirectStoreLuckyActivity : BaseDirectStore<ActivityDirectStoreLuckyBinding>(ActivityDirectStoreLuckyBinding::class.java) {
    private var countDownTimer: CountDownTimer? = null
    override fun getStoreType(): String = "lucky"


    val purchaseManager: BillingManager by inject()
    override fun getBillingClientManager(): BillingManager {
        // Parses the second element of the remote store-config pair and registers the items of
        // every config; each call adds them to the injected manager again.
        val promoConfig = co.solvaza.library.objects.StoreConfigItem.fromJsonArray(
            RemoteConfigs.storeConfigs.second.toString()
        )

        promoConfig.flatMap {
            it.items
        }.toList().apply {
            purchaseManager.addSkus(this)
        }

        return purchaseManager
    }

    val repository: AdManager by inject()
    private val prefsLazy: AnalyticsRepository by inject()
    private val timerPrefsLazy: PreferenceStore by inject()

    /**
     * Holds a copy of the latest products; only its first entry is read, to show the price.
     */
    val skuList = ArrayList<SkuInfo>()
    private val luckyAdapter = LuckyAdapter()

    override fun getStoreConfig(): BaseSkuAdapter = luckyAdapter

    // Finishes without the fade
    fun savedFinish() = super.finish()

    // Fades the screen out before actually finishing
    override fun finish() {
        // Fades the root alpha from 1 to 0 over 500 ms. The real finish runs in onAnimationEnd, so
        // the activity stays open until the fade ends; calling super@ skips this override and
        // avoids recursion.
        ObjectAnimator.ofFloat(binding.root, View.ALPHA, 1f, 0f).apply {
            duration = 500
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super@DirectStoreLuckyActivity.finish()
                }
            })
            start()
        }
    }

    override fun setUpViews() {
    }

    /**
     * Null here means this screen has no product list; prices appear in fixed text views instead.
     */
    override fun getRecyclerView(): RecyclerView? = null

    override fun showProducts(purchaseList: List<SkuInfo>) {
        // Any purchase triggers the fading finish; an empty list leaves the screen open.
        if (purchaseList.isNotEmpty()) {
            finish()
        }
    }

    override fun showProductGroups(
        purchaseList: ArrayList<SkuInfo>,
        products: ArrayList<SkuInfo>
    ) {
        super.showProductGroups(purchaseList, products)

        skuList.clear()
        skuList.addAll(products)

        skuList.firstOrNull()?.let {
            // An empty price returns from showProductGroups, because let is inline, and leaves
            // both price views unchanged.
            if (it.formattedPrice.isEmpty())
                return

            // The first character is used as the currency symbol, which fits prices that start
            // with a symbol, such as "$7.99".
            val currency = it.formattedPrice[0]
            val price: Double = PriceParser.parsePrice(it.formattedPrice);
            // Shown struck through as the price before the discount
            val higherPrice: Double = price / 0.8
            // For example, if the price parses to 7.99, then 7.99 / 0.8 = 9.9875. The US number
            // format, which defaults to three fraction digits, prints this as "9.988", so the
            // views read "-> $7.99" and "$9.988".
            val numberFormat = NumberFormat.getNumberInstance(java.util.Locale.US)
            var formattedAmount = numberFormat.format(higherPrice)
            binding.txtPrice.text = "-> ${it.formattedPrice}"
            binding.txtPriceHigher.text = "$currency${formattedAmount}"
        }
    }

    override fun getAdapter(): BaseListAdapter? = null

    override fun getBenefitListView(): RecyclerView? = null

    override fun getTermTextView(): AppCompatTextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        // A transparent window background lets whatever is underneath show through as the root
        // fades, instead of a solid window colour.
        window.setBackgroundDrawableResource(android.R.color.transparent)

        // A zero start time means none was saved; only the first launch stores the current time,
        // and this happens before super.onCreate runs.
        if (prefsLazy.preferenceStore.getStartTime() == 0L) {
            prefsLazy.preferenceStore.putLong(System.currentTimeMillis(), "PREF_TIME_START")
        }

        super.onCreate(savedInstanceState)

    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        // Clearing the reference after cancelling means the destroyed activity no longer holds the
        // timer.
        countDownTimer = null
        super.onDestroy()
    }

    /**
     * The empty body means a back press neither finishes nor fades the screen.
     */
    override fun onBackPressed() {
    }

    override fun setupViews() {
        if (intent.hasExtra("DS_START")) {
            val startInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                IntentUtils.getEntryPoint(intent)
            } else {
                intent.getSerializableExtra("DS_START") as? EntryPoint
            }

            startInfo?.let {
                // Tags billing tracking with this screen's name and the entry point's name;
                // nothing is tagged when the extra is missing or unreadable.
                purchaseManager.setTrackingInfo("DirectStoreLuckyActivity", "DirectStoreLuckyActivity", it.name, "", mapOf())
            }
        }

        val gradientText2 = resources.getString(R.string.msg_lucky_new_user)
        applyGradientText(binding.txtLucky, gradientText2)

        val gradientText3 = resources.getString(R.string.msg_claim_your_one_time_deal)
        applyGradientText(binding.txtLuckyContent, gradientText3)

        // OR-ing keeps the existing paint flags and adds an underline to the links and a
        // strike-through to the higher price.
        binding.txtTermCondition.paintFlags = binding.txtTermCondition.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.txtPrivacy.paintFlags = binding.txtPrivacy.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.txtPriceHigher.paintFlags = binding.txtPriceHigher.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        binding.txtTermCondition.setOnClickListener(LuckyActivityClickListener(this, 0))
        binding.txtPrivacy.setOnClickListener(LuckyActivityClickListener(this, 1))
        binding.imgClose.setOnClickListener(LuckyActivityClickListener(this, 2))

        binding.txtGetNow.setOnClickListener(LuckyActivityClickListener(this, 3))

        // Remaining offer time: configured minutes minus the time elapsed since the first start
        var rValue = timerPrefsLazy.getEndMinute().toLong() * 60 * 1000
        // The end minutes come from the directly injected PreferenceStore, and the start time
        // comes from the repository's store. For example, 15 minutes give 900,000 ms; after 5
        // minutes, 300,000 ms remain.
        rValue -= (System.currentTimeMillis() - prefsLazy.preferenceStore.getStartTime())
        countDownTimer = ActivityCountdownTimer(1, rValue, this).apply { start() }
    }

    companion object {
        // Fills the text with a horizontal blue gradient spanning its measured width
        fun applyGradientText(textView: SulphurW600TextView, text: String) {
            val paint = textView.paint
            val width = paint.measureText(text)
            // The gradient spans from the origin to (text width, text size), with the three
            // colours spaced evenly; CLAMP repeats the end colours beyond that span.
            val textShader: Shader = LinearGradient(
                0F, 0F, width, textView.textSize,
                intArrayOf(
                    Color.parseColor("#3988FF"),
                    Color.parseColor("#314893"),
                    Color.parseColor("#3358AF")
                ), null,
                Shader.TileMode.CLAMP
            )
            textView.getPaint().setShader(textShader)
        }
    }
}
