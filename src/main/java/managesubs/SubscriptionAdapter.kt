/*
 * A display-only BaseSkuAdapter: rows aren't clickable, each uses TrialItemViewHolder, and
 * bindSkuDetails shows name, period and price from its arguments.
 */
package managesubs

import android.view.View
import app.base.BaseSkuAdapter
import app.base.BaseViewHolder
import app.resources.LayoutResIds
import app.store.ui.TrialItemViewHolder
import co.solvaza.library.objects.SkuInfo

/**
 * The user's subscriptions as item_ds rows, without selection.
 */
class SubscriptionAdapter : BaseSkuAdapter() {

    override fun isClickable(): Boolean = false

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
        // Holds because createViewHolder makes only TrialItemViewHolder; any other holder would
        // throw ClassCastException.
        holder as TrialItemViewHolder
        // Trial, lifetime and sale views are hidden on every bind, so a reused row never shows
        // them.
        holder.linearItemDsTrial?.visibility = View.GONE
        holder.lottieLifeTime?.visibility = View.GONE
        holder.rltSaleOff?.visibility = View.GONE
        holder.txtTitle?.text = displayName
        // The period string goes into the description slot as given; trial, extra description and
        // purchase flags are not shown.
        holder.txtDescription?.text = subscriptionPeriod
        holder.txtPrice?.text = formattedPrice
    }
}
