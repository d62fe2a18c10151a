package app.records.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import adapter.BindingAdapter

import com.solrilin.nfctools.databinding.ListRecordItemBinding

import callbacks.BooleanCallback
import viewholder.BindingViewHolder

class RecordItemAdapter : BindingAdapter() {

    var clickListener: BooleanCallback? = null

    override fun bind(holder: RecyclerView.ViewHolder, item: Any?) {
        ((holder as BindingViewHolder).binding as? ListRecordItemBinding)?.run {
            val recordItem = (item as RecordItemModel).recordItem
            recordItemIcon.setImageResource(recordItem.icon)
            recordItemTitle.setText(recordItem.title)
            recordItemDescription.setText(recordItem.description)
            // INVISIBLE keeps the badge's space so rows line up whether or not the item is
            // premium.
            lottiePremium.setVisibility(if (recordItem.premium) View.VISIBLE else View.INVISIBLE)
            // The callback gets only true, with no item or position, so every row reports the same
            // click.
            holder.itemView.rootView.setOnClickListener {
                clickListener?.callback?.invoke(true)
            }
        }
    }

    override fun create(inflater: LayoutInflater, parent: ViewGroup): BindingViewHolder {
        return BindingViewHolder(ListRecordItemBinding.inflate(inflater, parent, false))
    }

}
