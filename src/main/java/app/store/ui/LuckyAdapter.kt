/*
 * Connects the store's item_ds layout to BaseSkuAdapter. The base class supplies the formatted
 * price and texts for each SkuInfo. This class only creates a TrialItemViewHolder and fills in its
 * views; any view that is null is skipped through the safe calls.
 */
package app.store.ui

import android.view.View
import androidx.core.view.isVisible
import app.base.BaseSkuAdapter
import app.base.BaseViewHolder
import app.resources.LayoutResIds
import co.solvaza.library.objects.SkuInfo

/**
 * Store options as item_ds rows. A tap goes to the adapter's clickCallback (the purchase).
 */
class LuckyAdapter : BaseSkuAdapter() {

    override fun getLayoutId(): Int = LayoutResIds.item_ds

    override fun createViewHolder(view: View): BaseViewHolder = TrialItemViewHolder(view)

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
        // The cast holds because createViewHolder here always returns a TrialItemViewHolder.
        holder as TrialItemViewHolder
        // Rows use the regular layout; the trial layout and the lifetime badge stay hidden
        holder.linearItemDsTrial?.isVisible = false
        holder.rltItemDs?.isVisible = true
        holder.lottieLifeTime?.isVisible = false
        // The sale-off badge is set from isPromoted on every bind, so a recycled row does not keep
        // the badge of an earlier item.
        holder.rltSaleOff?.isVisible = skuInfo.isPromoted
        holder.txtTitle?.text = displayName
        holder.txtDescription?.text = moreDescription
        holder.txtPrice?.text = formattedPrice
    }
}
