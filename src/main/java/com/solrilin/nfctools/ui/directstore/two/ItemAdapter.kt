/*
 * Keeps one selected row in selectedPosition and draws the rows with the trial and lifetime views
 * hidden. A row tap moves the selection, and selectedItem gives the product for the continue
 * button.
 */
package com.solrilin.nfctools.ui.directstore.two

import android.view.View
import app.base.BaseSkuAdapter
import app.base.BaseViewHolder
import app.store.ui.TrialItemViewHolder
import co.solvaza.library.objects.SkuInfo
import com.solrilin.nfctools.R

/**
 * Single-choice product list of the second direct store; the continue button buys the selected
 * row. The first load selects row 0.
 */
class ItemAdapter : BaseSkuAdapter() {
    var selectedPosition: Int = -1

    // Row taps only move the selection
    override fun isClickable(): Boolean = false

    override fun getLayoutId(): Int = R.layout.item_ds_two

    override fun createViewHolder(view: View): BaseViewHolder {
        val holder = TrialItemViewHolder(view)
        holder.itemView.setOnClickListener {
            val oldPosition = selectedPosition
            selectedPosition = holder.bindingAdapterPosition
            // Both the old and the new row are redrawn so the highlight moves; bindSkuDetails
            // reads selectedPosition to set it.
            notifyItemChanged(oldPosition)
            notifyItemChanged(selectedPosition)
        }
        return holder
    }

    override fun replaceItems(list: List<Any>) {
        super.replaceItems(list)
        // Only the first non-empty load picks row 0. Later loads keep the index, even if the list
        // got shorter.
        if (selectedPosition == -1 && list.isNotEmpty()) selectedPosition = 0
    }

    /**
     * An index outside the list, including the initial -1, gives null.
     */
    fun selectedItem(): SkuInfo? = items.getOrNull(selectedPosition) as? SkuInfo

    override fun bindSkuDetails(
        holder: BaseViewHolder,
        skuInfo: SkuInfo,
        formattedPrice: String,
        subscriptionPeriod: String,
        displayName: String,
        moreDescription: String,
        trialPeriod: String?,
        isPurchased: Boolean,
        isSubscription: Boolean
    ) {
        holder as TrialItemViewHolder
        holder.linearItemDsTrial?.visibility = View.GONE
        holder.lottieLifeTime?.visibility = View.GONE
        // The sale badge shows only for promoted products.
        holder.rltSaleOff?.visibility = if (skuInfo.isPromoted) View.VISIBLE else View.GONE
        holder.rltItemDs?.isSelected = holder.bindingAdapterPosition == selectedPosition
        holder.txtTitle?.text = displayName
        holder.txtDescription?.text = moreDescription
        holder.txtPrice?.text = formattedPrice
    }
}
