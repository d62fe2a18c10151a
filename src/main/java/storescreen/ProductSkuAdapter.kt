/*
 * Subclasses BaseSkuAdapter with a holder that finds the row's views once; bindSkuDetails then
 * fills them from its arguments.
 */
package storescreen

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.analytics.SkuStatus
import app.base.BaseSkuAdapter
import app.base.BaseViewHolder
import co.solvaza.library.objects.SkuInfo
import com.solrilin.nfctools.R

/**
 * Store products as item_purchase_store rows: icon, name, description and the price, or the
 * status of a product the user owns. A tap goes to the adapter's clickCallback (the purchase).
 */
class ProductSkuAdapter : BaseSkuAdapter() {

    class ProductViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * Looked up once per holder; a view missing from the layout stays null, and binding skips
         * it through ?.
         */
        val skuIcon: AppCompatImageView? = view.findViewById(R.id.skuIcon)
        val skuTitle: AppCompatTextView? = view.findViewById(R.id.skuTextView)
        val priceText: AppCompatTextView? = view.findViewById(R.id.priceTextView)
        val descriptionText: AppCompatTextView? = view.findViewById(R.id.descriptionTextView)
    }

    override fun getLayoutId(): Int = R.layout.item_purchase_store

    override fun createViewHolder(view: View): BaseViewHolder = ProductViewHolder(view)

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
        holder as ProductViewHolder
        // The icon is set as the view's background, not as its image content.
        holder.skuIcon?.setBackgroundResource(skuInfo.icon)
        holder.skuTitle?.text = displayName
        holder.descriptionText?.text = moreDescription
        // Checked in order: an unbought product shows its price, a bought one-time product
        // Purchased, and a bought subscription Subscribed while its first purchase auto-renews,
        // otherwise Cancelled; the enum name itself is the text.
        holder.priceText?.text = when {
            !isPurchased -> formattedPrice
            !isSubscription -> SkuStatus.Purchased.name
            // With no purchases the comparison is false, so such a subscription shows Cancelled.
            skuInfo.sku.purchases?.firstOrNull()?.isAutoRenewing == true -> SkuStatus.Subscribed.name
            else -> SkuStatus.Cancelled.name
        }
    }
}
