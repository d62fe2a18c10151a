/*
 * Binds RecordItemModel rows. create inflates the list row. bind copies the wrapped RecordItem's
 * icon, title, description and premium flag into the row and routes taps to clickListener.
 */
package app.records.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import app.adapter.ViewTypeAdapter

import com.solrilin.nfctools.databinding.ListRecordItemBinding

import app.adapter.BindingViewHolder

class RecordItemAdapter : ViewTypeAdapter() {

    /**
     * The listener is read when a tap happens, not at bind time, so one set after binding still
     * gets clicks. While it is null, taps do nothing.
     */
    var clickListener: ((Any?) -> Unit)? = null

    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        ((holder as BindingViewHolder).binding as? ListRecordItemBinding)?.run {
            val recordItem = (item as RecordItemModel).recordItem
            recordItemIcon.setImageResource(recordItem.icon)
            recordItemTitle.setText(recordItem.title)
            recordItemDescription.setText(recordItem.description)
            // INVISIBLE keeps the premium badge's layout space, so the other views in the row do
            // not shift when premium is false.
            lottiePremium.setVisibility(if (recordItem.premium) View.VISIBLE else View.INVISIBLE)
            // The callback gets the tapped item.
            holder.itemView.setOnClickListener {
                clickListener?.invoke(item)
            }
        }
    }

    override fun create(inflater: LayoutInflater, parent: ViewGroup): BindingViewHolder {
        return BindingViewHolder(ListRecordItemBinding.inflate(inflater, parent, false))
    }

}
