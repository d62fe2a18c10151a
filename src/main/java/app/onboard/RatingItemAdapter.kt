/*
 * Adapter that shows RatingItem values as ItemRatingBinding rows: create inflates a row, bind
 * fills its name, text and stars.
 */
package app.onboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BindingViewHolder
import app.adapter.ViewTypeAdapter
import com.solrilin.nfctools.databinding.ItemRatingBinding

class RatingItemAdapter : ViewTypeAdapter() {

    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        // Both casts throw on a mismatched holder or item; a holder whose binding is not
        // ItemRatingBinding stays unchanged.
        holder as BindingViewHolder
        item as RatingItem
        (holder.binding as? ItemRatingBinding)?.apply {
            txtName.text = item.name
            txtContent.text = item.content
            rating.rating = item.rating
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row view itself.
     */
    override fun create(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): BindingViewHolder = BindingViewHolder(ItemRatingBinding.inflate(layoutInflater, parent, false))
}
