package app.onboard

import android.view.LayoutInflater
import android.view.ViewGroup
import app.adapter.BaseBindingAdapter
import app.base.BindingViewHolder
import com.solrilin.nfctools.databinding.ItemRatingBinding

class RatingItemAdapter : BaseBindingAdapter() {

    override fun bind(holder: BindingViewHolder, item: Any) {
        // The cast throws for any non-RatingItem item. A binding of another type is silently
        // skipped.
        item as RatingItem
        (holder.binding as? ItemRatingBinding)?.apply {
            txtName.text = item.name
            txtContent.text = item.content
            rating.rating = item.rating
        }
    }

    override fun createViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): BindingViewHolder = BindingViewHolder(ItemRatingBinding.inflate(layoutInflater, parent, false))
}
