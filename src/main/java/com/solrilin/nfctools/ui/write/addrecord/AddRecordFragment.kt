/*
 * Shows the record-type grid: a two-column staggered RecyclerView whose multi-type adapter holds
 * one card per RecordType and possibly one native ad. populateItems rebuilds the whole list each
 * time. It runs at setup, on each emission of the billing readiness LiveData, and each time a
 * native ad finishes loading. Loaded ads collect in nativeAds, and a back callback destroys them
 * all. Card clicks go to an AddRecordCallback.
 */
package com.solrilin.nfctools.ui.write.addrecord

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import s1.ActionDispatcher
import app.ads3.AdManager
import app.ads3.BillingManager
import app.nfc.NativeAdBinder
import app.nfc.write.GridSpacingDecoration
import app.nfc.write.RecordType
import app.records.adapters.NativeAdAdapter
import app.records.adapters.NativeAdModel
import app.records.adapters.RecordItemAdapter
import app.records.adapters.RecordItemModel
import app.resources.DimenIds
import app.resources.DrawableRes
import app.resources.StringResIds
import app.store.ui.AnalyticsRepository
import app.fragments.AddRecordCallback
import co.solvaza.library.views.base.CommonBaseFragment
import app.adapter.RecyclerAdapter
import app.adapter.submitItems
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.solrilin.nfctools.databinding.FragmentAddRecordBinding
import com.solrilin.nfctools.ui.write.RecordItem
import org.koin.android.ext.android.inject

class AddRecordFragment :
    CommonBaseFragment<FragmentAddRecordBinding>(FragmentAddRecordBinding::class.java) {

    /**
     * Activity-scoped, so it is the ActionDispatcher whose streams AddRecordActivity observes.
     */
    val viewModel: ActionDispatcher by activityViewModels()
    private val premiumState: BillingManager by inject()
    private val adManager: AdManager by inject()
    private val bannerAdManager: AdManager by inject()
    /**
     * Filled by the native ad callback; populateItems shows only the first entry, and the back
     * callback destroys and clears them all.
     */
    val nativeAds: ArrayList<NativeAd> = ArrayList()
    val analyticsRepository: AnalyticsRepository by inject()

    /** Opens the editor of the chosen record type. */
    val onActionSelected = AddRecordCallback(this, 0)
    private val onBackPressed: () -> Unit = { requireActivity().finish() }

    override fun setupViews() {
        binding?.let { fragmentAddRecordBinding ->
            val recordItemAdapter = RecordItemAdapter().apply {
                // The card's RecordType decides which editor opens; a premium card opens the store.
                clickListener = AddRecordCallback(this@AddRecordFragment, 1)
            }

            // Two vertical columns, so the seven cards plus an optional ad form four rows.
            val layoutManager = StaggeredGridLayoutManager(
                2,
                StaggeredGridLayoutManager.VERTICAL,
            )
            // The same x16dp pixel size is used as the gap for every cell.
            val spacing = resources.getDimensionPixelSize(DimenIds.x16dp)
            fragmentAddRecordBinding.rv.apply {
                this.layoutManager = layoutManager
                addItemDecoration(GridSpacingDecoration(spacing))
                // The adapter dispatches by model class: NativeAdModel rows go to NativeAdAdapter
                // and RecordItemModel rows go to recordItemAdapter.
                adapter = RecyclerAdapter().apply {
                    register(NativeAdModel::class.java, NativeAdAdapter())
                    register(RecordItemModel::class.java, recordItemAdapter)
                }
            }
        }
        binding?.ivBack?.setOnClickListener {
            requireActivity().finish()
        }

        activity?.let { fragmentActivity ->
            NativeAdBinder.registerBackCallback(fragmentActivity, {
                nativeAds.forEach { nativeAd ->
                    nativeAd.destroy()
                }
                nativeAds.clear()
            })
        }
        // The emitted readiness value is passed as populateItems' badge flag.
        premiumState.isReadyLiveData.observe(this) {
            populateItems(it)
        }

        // A native ad is requested only while isConnected is false, and each loaded ad triggers a
        // rebuild that can insert it.
        if (!premiumState.isConnected) {
            adManager.loadNativeAd(
                AddRecordFragment::class.java.simpleName,
                {},
                NativeAdOptions.Builder().setAdChoicesPlacement(
                    NativeAdOptions.ADCHOICES_TOP_RIGHT
                ).build()
            ) { nativeAd: NativeAd ->
                nativeAds.add(nativeAd)
                populateItems(premiumState.isConnected)
            }
        }

        // The first fill uses isConnected, so the grid is filled before any billing emission or ad
        // arrives.
        populateItems(premiumState.isConnected)
    }

    /**
     * The parameter decides only the premium badges, while ad insertion reads
     * this.premiumState.isConnected. Example: with the flag false the Location card keeps premium
     * = true, and with it true every card has premium = false.
     */
    fun populateItems(premiumState: Boolean) {
        val items = ArrayList<Any>()
        val recordItems = listOf(
            RecordItem(
                icon = DrawableRes.ic_record_text,
                title = resources.getString(StringResIds.msg_text),
                description = resources.getString(StringResIds.msg_add_text_record),
                action = RecordType.Text,
            ),
            RecordItem(
                icon = DrawableRes.ic_record_contact,
                title = resources.getString(StringResIds.msg_contact),
                description = resources.getString(StringResIds.msg_add_contact_record),
                action = RecordType.Contact,
            ),
            RecordItem(
                icon = DrawableRes.ic_record_url,
                title = resources.getString(StringResIds.msg_url),
                description = resources.getString(StringResIds.msg_add_url_record),
                action = RecordType.Url,
            ),
            RecordItem(
                icon = DrawableRes.ic_record_social,
                title = resources.getString(StringResIds.msg_social_network),
                description = resources.getString(StringResIds.msg_add_social_network),
                action = RecordType.SocialNetwork,
            ),
            RecordItem(
                icon = DrawableRes.ic_record_wifi,
                title = resources.getString(StringResIds.msg_wifi),
                description = resources.getString(StringResIds.msg_config_wifi),
                action = RecordType.Wifi,
            ),
            RecordItem(
                icon = DrawableRes.ic_record_email,
                title = resources.getString(StringResIds.msg_mail),
                description = resources.getString(StringResIds.msg_add_mail_record),
                action = RecordType.Email,
            ),
            RecordItem(
                icon = DrawableRes.ic_record_location,
                title = resources.getString(StringResIds.msg_location),
                description = resources.getString(StringResIds.msg_add_location),
                action = RecordType.Location,
                premium = true,
            )
        )

        // Premium badges are only shown to users without premium
        val recordItemModels = recordItems.map { recordItem ->
            RecordItemModel(
                recordItem.copy(
                    premium = if (!premiumState) recordItem.premium else false
                )
            )
        }

        items.addAll(recordItemModels)
        // Index 5 is valid because the list always holds seven models. With an ad, rows 0 to 4 are
        // Text, Contact, Url, SocialNetwork and Wifi, the ad is row 5, and Email and Location move
        // to rows 6 and 7.
        if (nativeAds.isNotEmpty() && !this.premiumState.isConnected && recordItemModels.isNotEmpty()) {
            val nativeAd = nativeAds.first()
            items.add(5, NativeAdModel(nativeAd))
        }

        (binding?.rv?.adapter as? RecyclerAdapter)?.let { multiTypeAdapter ->
            multiTypeAdapter.submitItems(items)
        }
    }
}
