package com.solrilin.nfctools.ui.read

import P4.M_2
import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import app.ads3.AdManager
import app.ads3.BannerAdRequest
import app.ads3.BillingManager
import app.scan.ActionDispatcher
import app.tag.TagPagerAdapter
import app.tag.WriteViewModel
import co.solvaza.library.views.base.CommonBaseActivity
import com.google.android.material.tabs.TabLayoutMediator
import com.solrilin.nfctools.databinding.ActivityReadTagDetailBinding
import com.solrilin.nfctools.management.ReadScanEvent
import com.solrilin.nfctools.ui.record.ContactRecord
import com.solrilin.nfctools.ui.record.EmailRecord
import com.solrilin.nfctools.ui.record.LocationRecord
import com.solrilin.nfctools.ui.record.NdefMessageParser
import com.solrilin.nfctools.ui.record.ParsedNdefRecord
import com.solrilin.nfctools.ui.record.SocialRecord
import com.solrilin.nfctools.ui.record.TextRecord
import com.solrilin.nfctools.ui.record.UriRecord
import com.solrilin.nfctools.ui.record.WifiRecord
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReadTagDetailActivity : CommonBaseActivity<ActivityReadTagDetailBinding>(
    ActivityReadTagDetailBinding::class.java
) {

    private val proState by inject<BillingManager>()

    private val scanViewModel: ActionDispatcher by viewModels()
    private val bannerAdManager: AdManager by inject()

    val detailViewModel: WriteViewModel by viewModel()

    /**
     * -1 means no saved tag id was passed. The Save button and the loadTagDetail call both depend
     * on this value.
     */
    private var tagId = -1L

    override fun initViews() {
        tagId = intent.getLongExtra("id", -1L)

        scanViewModel.action.observe(this, ::updateScanCallback)

        binding.run {
            imgBack.setOnClickListener { finish() }
            // Save is offered only for an item that has no saved id. For a tag loaded by id, the
            // button is removed from layout, not just hidden.
            txtSave.visibility = if (tagId == -1L) {
                View.VISIBLE
            } else {
                View.GONE
            }
            txtSave.setOnClickListener {
                runWithAd("save") {
                    TagSaveDialogFragment.Builder().build()
                        .show(supportFragmentManager, "TagSaveDialogFragment")
                }
            }
        }

        // The banner is requested only when the billing manager is not connected. Line 72 then
        // shows or hides it whenever isReadyLiveData changes, and hides it while that is true.
        if (!proState.isConnected) {
            bannerAdManager.showBannerAd(
                "ReadTagDetailActivity",
                binding.linearBanner,
                BannerAdRequest(mapOf("position" to "ReadTagDetailActivity"))
            )
        }
        proState.isReadyLiveData.observe(this) {
            binding.linearBanner.visible = !it
        }

        detailViewModel.tagData.observe(this) {
            trackingHelper.track(it)
        }
        detailViewModel.resultData.observe(this) {
            showResult(it)
        }
        // On API 33 and above the typed getter is used. Older versions use the untyped
        // getParcelableExtra. Either one yields null when "data" is absent.
        val readTagItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            IntentCompat.getParcelableExtra(intent, "data", ReadTagItem::class.java)
        } else {
            intent.getParcelableExtra<ReadTagItem>("data")
        }

        // A saved id and a scanned item are independent. If both extras are present, both branches
        // run.
        if (tagId != -1L) {
            detailViewModel.loadTagDetail(tagId)
        }

        // Records of a type not listed below are counted as "Other". A null or empty message gives
        // an empty list and a count of 0.
        if (readTagItem != null) {
            val parsedRecords: List<ParsedNdefRecord> =
                NdefMessageParser.parse(readTagItem.ndfMessage)
            val actions = parsedRecords.mapIndexed { index, parsedNdefRecord: ParsedNdefRecord ->
                when (parsedNdefRecord) {
                    is TextRecord -> {
                        "Text"
                    }

                    is UriRecord -> {
                        "Url"
                    }

                    is ContactRecord -> {
                        "Contact"
                    }

                    is WifiRecord -> {
                        "Wifi"
                    }

                    is LocationRecord -> {
                        "Location"
                    }

                    is SocialRecord -> {
                        "Social"
                    }

                    is EmailRecord -> {
                        "Mail"
                    }

                    else -> {
                        "Other"
                    }
                }
            }
            // The labels are joined with a single backslash. For example, a Text record and a Url
            // record give "Text\Url" with a count of 2.
            val eventAction = TextUtils.join("\\", actions)
            M_2.Z(ReadScanEvent(eventAction, parsedRecords.size))
            detailViewModel.statusData.value = readTagItem
        }

        binding.run {
            viewPager.adapter = TagPagerAdapter(
                supportFragmentManager,
                lifecycle
            )
            TabLayoutMediator(
                tabLayout,
                viewPager,
            ) { tab, position ->
                tab.text = tabTitles[position]
            }.attach()
        }
    }

    private fun showResult(data: Any?) {
        ComponentDialogFragment.Builder(this).build().show(supportFragmentManager,
            ComponentDialogFragment.TAG)
    }

    /**
     * Each scan action is run against this activity as it arrives from the shared
     * ActionDispatcher.
     */
    private fun updateScanCallback(action: ScanCallback) {
        action.invoke(this)
    }

    override fun billingManager(): BillingManager {
        return proState
    }

    /**
     * When not connected, the action runs from the interstitial's callback. If showInterstitialAd
     * returns false, it runs right away instead. When connected, it always runs immediately.
     */
    fun runWithAd( position: String, action: () -> Unit) {
        billingManager().run {
            if (!isConnected) {
                val showed = bannerAdManager.showInterstitialAd(
                    this@ReadTagDetailActivity,
                    {
                        action()
                    },
                    mapOf(
                        "position" to position
                    )
                )
                if (!showed){
                    action.invoke()
                }
            } else {
                action.invoke()
            }
        }
    }

    companion object {
        private const val DEFAULT_INT = 0
    }
}
