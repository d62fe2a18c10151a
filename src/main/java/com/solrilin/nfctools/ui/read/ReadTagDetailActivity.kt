/*
 * Shows the details of one NFC tag. The tag is either one saved earlier, loaded through the Long
 * "id" extra, or one just scanned, passed as the Parcelable "data" extra. setupView registers
 * observers on the action dispatcher, on billing readiness and on the view model's tagData and
 * resultData. Each observer forwards to ReadTagDetailObserver with its own integer selector. It
 * then starts loadTagDetail for a saved id, or parses, tracks and stores a scanned item, and
 * attaches the tab pager last. runWithAd shows an interstitial before an action only when billing
 * is not connected.
 */
package com.solrilin.nfctools.ui.read

import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import app.ads3.AdManager
import app.ads3.BannerAdRequest
import app.ads3.BillingManager
import s1.ActionDispatcher
import app.coroutines.Analytics
import app.tag.ReadTagClickListener
import app.tag.ReadTagDetailObserver
import app.tag.TagPagerAdapter
import app.tag.TagTabConfigurator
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

    /**
     * Billing manager whose isConnected decides whether banner and interstitial ads are used;
     * getBillingClientManager hands this same instance to the base class.
     */
    val proState by inject<BillingManager>()

    private val scanViewModel: ActionDispatcher by viewModels()
    val bannerAdManager: AdManager by inject()

    val detailViewModel: WriteViewModel by viewModel()

    /**
     * Stays -1 when no "id" extra was given, which marks an unsaved, freshly scanned tag: the save
     * button is shown and loadTagDetail is skipped.
     */
    var tagId = -1L

    override fun setupView() {
        tagId = intent.getLongExtra("id", -1L)

        scanViewModel.actions.observe(this) { ReadTagDetailObserver(this, 0).invoke(it) }

        binding.run {
            imgBack.setOnClickListener(ReadTagClickListener(this@ReadTagDetailActivity, 0))
            // Save is offered only for unsaved tags: a missing id leaves -1 and shows txtSave,
            // while any stored id hides it.
            txtSave.visibility = if (tagId == -1L) {
                View.VISIBLE
            } else {
                View.GONE
            }
            txtSave.setOnClickListener(ReadTagClickListener(this@ReadTagDetailActivity, 1))
        }

        // The banner is requested only when the billing manager is not connected. Its views are
        // removed once isReadyLiveData turns true.
        if (!proState.isConnected) {
            bannerAdManager.showBannerAd(
                "ReadTagDetailActivity",
                binding.linearBanner,
                BannerAdRequest(mapOf("position" to "ReadTagDetailActivity"))
            )
        }
        proState.isReadyLiveData.observe(this) { ReadTagDetailObserver(this, 1).invoke(it) }

        detailViewModel.tagData.observe(this) { ReadTagDetailObserver(this, 2).invoke(it) }
        detailViewModel.resultData.observe(this) { ReadTagDetailObserver(this, 3).invoke(it) }
        // API 33 and above use the typed IntentCompat lookup and older versions use the untyped
        // getParcelableExtra; both give null when "data" is absent.
        val readTagItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            IntentCompat.getParcelableExtra(intent, "data", ReadTagItem::class.java)
        } else {
            intent.getParcelableExtra<ReadTagItem>("data")
        }

        if (tagId != -1L) {
            detailViewModel.loadTagDetail(tagId)
        }

        if (readTagItem != null) {
            val parsedRecords: List<ParsedNdefRecord> =
                NdefMessageParser.parse(readTagItem.ndfMessage)
            // Each parsed record becomes one label, keeping record order; record types not matched
            // below count as "Other".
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
            // The Kotlin literal "\\" is a single backslash, so a Text record followed by a Uri
            // record gives "Text\Url", reported with a record count of 2.
            val eventAction = TextUtils.join("\\", actions)
            Analytics.track(ReadScanEvent(eventAction, parsedRecords.size))
            // The scanned item goes to the view model only after analytics, and only when an item
            // was passed in.
            detailViewModel.statusData.value = readTagItem
        }

        binding.run {
            viewPager.adapter = TagPagerAdapter(
                supportFragmentManager,
                lifecycle
            )
            // attach needs the ViewPager2 to already have an adapter and throws otherwise, so the
            // adapter is set first.
            TabLayoutMediator(
                tabLayout,
                viewPager,
                TagTabConfigurator()
            ).attach()
        }
    }

    override fun getBillingClientManager(): BillingManager {
        return proState
    }

    /**
     * With billing connected, the action runs at once. Otherwise the ad manager gets a lambda
     * wrapping the action and the caller's position. The action's return value is always ignored.
     */
    fun runWithAd( position: String, action: () -> Any?) {
        getBillingClientManager().apply {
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
                // A false result means no interstitial was shown, so the action runs here instead.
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
