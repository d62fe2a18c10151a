/*
 * Shows the list of records to write, using the activity-scoped WriteViewModel and
 * ActionDispatcher that WriteActivity also holds. setupViews wires the add, write, back and delete
 * controls to ListRecordClickListener modes. It shows a one-time tooltip on the add button and,
 * unless the billing manager reports a connection, a banner ad. It then builds a RecyclerView
 * whose RecordEntry rows go to a WriteRecordAdapter. Finally it hands each write-tag item update
 * to ListRecordObserver.
 */
package com.solrilin.nfctools.ui.write

import app.adapter.RecyclerAdapter
import app.ads3.AdManager
import app.ads3.BannerAdRequest
import app.ads3.BillingManager
import android.os.Bundle
import android.view.Gravity
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import co.solvaza.library.views.base.CommonBaseFragment
import com.solrilin.nfctools.databinding.FragmentListRecordBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.billing.PreferenceStore
import app.records.adapters.RecordEntry
import app.records.adapters.WriteRecordAdapter
import app.resources.ColorRes
import app.resources.DrawableRes
import app.resources.LayoutResIds
import s1.ActionDispatcher
import app.tooltip.ArrowSize
import app.tooltip.TooltipController
import app.nfc.NativeAdBinder
import app.nfc.write.ListRecordClickListener
import app.nfc.write.ListRecordObserver
import app.writetag.WriteViewModel

class ListRecordFragment :
    CommonBaseFragment<FragmentListRecordBinding>(FragmentListRecordBinding::class.java) {

    /**
     * Activity-scoped, so actions posted here reach the same dispatcher that WriteActivity
     * observes.
     */
    val viewModel by activityViewModels<ActionDispatcher>()
    /**
     * Activity-scoped through Koin, so this is the same WriteViewModel whose records WriteActivity
     * loads.
     */
    val recordModel by activityViewModel<WriteViewModel>()
    private val adManager by inject<AdManager>()
    private val preferenceStore by inject<PreferenceStore>()
    private val premiumManager by inject<BillingManager>()
    var showTooltip = false
    override fun setupViews() {
        binding?.apply {
            activity?.let {
                // Back finishes the whole activity rather than popping this fragment.
                NativeAdBinder.registerBackCallback(it) {
                    activity?.finish()
                }
            }
            imgAddRecord.setOnClickListener(ListRecordClickListener(this@ListRecordFragment, 1))
            // The button reads "select and write" once records exist, "add a record" before.
            txtAddRecord.setOnClickListener {
                // The mode is chosen at tap time, so it follows the current record count rather
                // than the count when the view was set up; the image button always uses mode 1.
                ListRecordClickListener(
                    this@ListRecordFragment,
                    if (recordModel.writeTagItem.records.isEmpty()) 1 else 0
                ).onClick(it)
            }
            imgBack.setOnClickListener {
                activity?.finish()
            }
            imgDelete.setOnClickListener(ListRecordClickListener(this@ListRecordFragment, 2))

            // This local value shadows the field and tells whether the add-record tooltip was
            // already shown once.
            val showTooltip = preferenceStore.get("IS_SHOW_TOOLTIP_ADD_RECORD", false)
            if (!showTooltip) {
                // The flag is saved before the tooltip is built, so the tooltip appears only on
                // the first setup ever.
                preferenceStore.put(true, "IS_SHOW_TOOLTIP_ADD_RECORD")
                binding?.apply {
                    val popup = layoutInflater.inflate(LayoutResIds.popup_layout, null)
                    // Anchored to the left of the add button with an X offset of 16, inside the
                    // binding root, and it dismisses itself after 4000 ms.
                    TooltipController(imgAddRecord.context)
                        .setOverlayView(imgAddRecord)
                        .gravity(Gravity.LEFT)
                        .setContentView(popup)
                        .setRootView(root)
                        .setDismissTimeInMillis(4000)
                        .setOffsetX(16)
                        .setTooltipArrowCustom(
                            ArrowSize(
                                popup.width,
                                popup.height,
                                ContextCompat.getColor(
                                    imgAddRecord.context,
                                    ColorRes.c_0085FB
                                )
                            )
                        )
                        .build()
                        .show()
                }
            }
            // The banner is requested only when isConnected is false; the same tag string names
            // the placement and its position parameter.
            if (premiumManager.isConnected.not()) {
                adManager.showBannerAd(
                    "ListRecordFragment",
                    linearBanner,
                    BannerAdRequest(params = mapOf("position" to "ListRecordFragment"))
                )
            }
        }

        // Tapping a row opens the record in AddRecordActivity to edit it.
        val adapter = WriteRecordAdapter().apply {
            clickListener = ListRecordObserver(this@ListRecordFragment, 0)
        }
        // The default vertical divider is kept unless a context exists and the custom drawable
        // resolves.
        val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        context?.let {
            val dividerDrawable = context?.let { it1 ->
                ContextCompat.getDrawable(
                    it1,
                    DrawableRes.item_divider_16
                )
            }
            dividerDrawable?.let { it1 -> divider.setDrawable(it1) }
        }

        // Items of class RecordEntry are routed to the WriteRecordAdapter built above.
        val concatAdapter = RecyclerAdapter().apply {
            register(RecordEntry::class.java, adapter)
        }
        binding?.apply {
            recycler.addItemDecoration(divider)
            recycler.layoutManager = LinearLayoutManager(recycler.context)
            recycler.adapter = concatAdapter
        }
        // When the billing manager reports ready, the delete icon switches to its second style;
        // false leaves the current icon.
        premiumManager.isReadyLiveData.observe(this) {
            if (it) {
                binding?.imgDelete?.setImageResource(com.solrilin.nfctools.R.drawable.ic_delete_style_2)
            }
        }
        // Each new write-tag item goes to ListRecordObserver mode 2, tied to this fragment's
        // lifecycle.
        recordModel.writeTagItemLive.observe(this, ListRecordObserver(this, 2))
    }
}
