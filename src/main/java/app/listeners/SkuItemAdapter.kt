/*
 * Lists purchasable SKUs with a single selection tracked in selectedPosition. The first row
 * becomes selected when items first arrive. Tapping a row moves the selection, redraws the old and
 * new rows, and reports the new position and item to clickCallback. bindSkuDetails fills each row
 * with either a trial layout or a regular layout, using the views that SkuItemViewHolder looks up.
 */
package app.listeners

import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.base.BaseSkuAdapter
import app.base.BaseViewHolder
import app.nfc.highlightKeywords
import app.nfc.toPeriodName
import co.solvaza.library.objects.SkuInfo
import app.resources.ColorRes
import app.resources.DrawableRes
import app.resources.LayoutResIds
import app.resources.StringResIds

class SkuItemAdapter : BaseSkuAdapter() {
    override fun isClickable(): Boolean = false
    /**
     * -1 means nothing is selected yet. replaceItems uses this to select row 0 only the first
     * time, so later replacements keep the current selection.
     */
    var selectedPosition: Int = -1
    override fun getLayoutId(): Int = LayoutResIds.item_ds

    override fun createViewHolder(itemView: View): BaseViewHolder {
        val holder = SkuItemViewHolder(itemView)
        holder.itemView.setOnClickListener {
            // Tapping the row that is already selected neither redraws anything nor fires the
            // callback.
            if (selectedPosition == holder.bindingAdapterPosition) return@setOnClickListener
            val oldPosition = selectedPosition
            selectedPosition = holder.bindingAdapterPosition
            // Both rows are redrawn so each one is rebound with its new selection state.
            notifyItemChanged(oldPosition)
            notifyItemChanged(selectedPosition)

            clickCallback?.invoke(selectedPosition, items[selectedPosition])
        }
        return holder
    }

    override fun replaceItems(items: List<Any>) {
        super.replaceItems(items)
        if (selectedPosition != -1) return
        selectedPosition = 0
        notifyItemChanged(selectedPosition)
    }

    override fun bindSkuDetails(
        holder: BaseViewHolder,
        item: SkuInfo,
        price: String,
        subscriptionPeriod: String,
        displayName: String,
        description: String,
        trialPrice: String?,
        isSelected: Boolean,
        isLifeTime: Boolean,
    ) {
        holder as SkuItemViewHolder
        // The trial layout is used only for a lifetime SKU that has a trial price; every other SKU
        // gets the regular layout.
        val isTrial = isLifeTime && trialPrice != null

        holder.trialContainer?.isVisible = isTrial
        holder.itemContainer?.isVisible = isTrial.not()

        if (isTrial) {
            // The crossed-out price is the current price doubled, keeping its leading currency symbol
            val price5Percent = "${price[0]}${String.format("%.2f", price.substring(1).toDouble() / 0.5)}"

            // Example: a price of "$4.99" gives a crossed-out "$9.98", so the text reads "$9.98 ->
            // $4.99/" followed by the period name.
            val fullDescription =
                "$price5Percent -> $price/${subscriptionPeriod.toPeriodName()}"
            holder.trialDescription?.apply {
                val string = context
                    .getString(
                        StringResIds.msg_description_free_trial_discount,
                        fullDescription
                    )
                // The whole price phrase is colored, and then only the crossed-out part gets a
                // strikethrough, found by searching the formatted string.
                val text = SpannableString(string)
                    .highlightKeywords(arrayOf(fullDescription), ContextCompat.getColor(context, ColorRes.c_0085FB))
                val start = string.indexOf(price5Percent)
                text.setSpan(
                    StrikethroughSpan(),
                    start,
                    price5Percent.length + start,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setText(text)
            }
            // Returning here leaves the regular views unbound, since they are hidden for trial
            // rows.
            return
        }

        val layoutInfo = holder.lifetimeAnimation
        val contentContainer = holder.contentContainer

        // Lifetime rows get the normal background with the animation hidden; other rows drop the
        // background and show the animation.
        if (isLifeTime) {
            contentContainer?.setBackgroundResource(DrawableRes.bg_item_ds_normal)
            layoutInfo?.visibility = View.GONE
        } else {
            contentContainer?.background = null
            layoutInfo?.visibility = View.VISIBLE
        }

        // The sale-off badge appears only on rows that are not lifetime.
        holder.saleOffContainer?.isVisible = isLifeTime.not()
        holder.price?.text = price
        holder.description?.text = description
        holder.title?.text = displayName
    }
}
