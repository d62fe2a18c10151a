/*
 * Binds purchasable SkuInfo entries into rows of a layout chosen by the caller. Each row shows an
 * icon, a name and a description, and hides its end view on the last row. Its colors follow the
 * purchase state and the inherited locked flag, and it shows either a price or a status word. Taps
 * come through the row's ripple and go to the inherited clickCallback with the position and the
 * item.
 */
package app.store

import android.view.View
import androidx.core.content.ContextCompat
import app.analytics.SkuStatus
import app.base.BaseListAdapter
import app.base.BaseViewHolder
import co.solvaza.library.objects.SkuInfo
import com.android.billingclient.api.Purchase
import com.solrilin.nfctools.R

class SkuListAdapter(
        list: List<SkuInfo>,
        private val layoutRes: Int
) : BaseListAdapter(list.toMutableList<Any>()) {
    init {
        clickable = false
    }

    override fun getLayoutId(): Int {
        return layoutRes
    }

    override fun createViewHolder(view: View): BaseViewHolder {
        return SkuViewHolder(view)
    }

    override fun bindItem(holder: BaseViewHolder, position: Int, item: Any) {
        val skuHolder = holder as SkuViewHolder
        // Throws ClassCastException if the list holds anything other than SkuInfo.
        item as SkuInfo
        val context = skuHolder.itemView.context
        skuHolder.skuIcon?.setBackgroundResource(item.icon)
        skuHolder.skuTitle?.text = item.displayName
        skuHolder.descriptionText?.text = item.moreDescription

        skuHolder.endSkuView?.apply {
            // Only the final row hides and disables endSkuView: with 3 items, only position 2
            // matches.
            if (items.size == position + 1) {
                this.visibility = View.INVISIBLE
                this.isEnabled = false
            } else {
                this.visibility = View.VISIBLE
                this.isEnabled = true
            }
        }

        skuHolder.itemView.context.resources
        val purchases = item.sku.purchases
        // Keeps only auto-renewing purchases. This is null when the sku has no
        // purchase list.
        val purchasedItems: List<Purchase>? = purchases?.filter { it.isAutoRenewing }
        val rippleView = skuHolder.rippleView
        val priceText = skuHolder.priceText

        // Already owned or locked items are greyed out
        if (purchasedItems.isNullOrEmpty() && !locked) {
            skuHolder.skuTitle?.setTextColor(
                    ContextCompat.getColor(
                            context,
                            R.color.main_color_white
                    )
            )
            skuHolder.descriptionText?.setTextColor(
                    ContextCompat.getColor(
                            context,
                            R.color.main_color_white
                    )
            )
            priceText?.setTextColor(ContextCompat.getColor(context, R.color.red))
            priceText?.setBackgroundResource(R.drawable.price_background)
        } else {
            skuHolder.skuTitle?.setTextColor(
                    ContextCompat.getColor(
                            context,
                            R.color.gray_dark
                    )
            )
            skuHolder.descriptionText?.setTextColor(
                    ContextCompat.getColor(
                            context,
                            R.color.gray_dark
                    )
            )
            priceText?.setTextColor(ContextCompat.getColor(context, R.color.gray_dark))
            priceText?.setBackgroundResource(R.color.transparent)
            rippleView.setOnRippleCompleteListener(null)
        }
        // Set on every row whatever its state. If clickCallback is null, the tap does nothing.
        rippleView.setOnRippleCompleteListener {
            clickCallback?.invoke(position, item)
        }
        // A sku without purchases shows its formatted price. Otherwise the first purchase decides
        // the status word, and the text falls back to empty if none is found.
        if (item.sku.purchases.isNullOrEmpty()) {
            priceText?.text = item.formattedPrice
        } else {
            priceText?.text = item.sku.purchases?.getOrNull(0)?.let {
                // When the product type is "inapp", the text is Purchased whatever the purchase
                // says. Otherwise isAutoRenewing of the first purchase picks Subscribed or Cancelled.
                if (item.sku.skuDetails.productType == "inapp") {
                    // Enum names supply the visible words, so renaming a SkuStatus constant
                    // changes the on-screen text.
                    SkuStatus.Purchased.name
                } else {
                    if (it.isAutoRenewing) {
                        SkuStatus.Subscribed.name
                    } else {
                        SkuStatus.Cancelled.name
                    }
                }
            } ?: ""
        }
    }
}
