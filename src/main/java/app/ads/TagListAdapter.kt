/*
 * Binds SavedTagItem rows for a saved-tag list: create inflates the row binding, and bind sets the
 * title, formatted date, edit-mode icons and a click callback that reports the tapped item to
 * clickListener if one is set.
 */
package app.ads

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.solrilin.nfctools.databinding.ItemSaveTagBinding
import java.text.SimpleDateFormat
import java.util.Locale
import app.adapter.ViewTypeAdapter
import app.adapter.BindingViewHolder

class TagListAdapter :
    ViewTypeAdapter() {
    var clickListener: ((SavedTagItem) -> Unit)? = null

    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        holder as BindingViewHolder
        item as SavedTagItem

        val binding = holder.viewBinding as? ItemSaveTagBinding ?: return
        binding.txtTitle.text = item.title
        // A US locale and 12-hour pattern turn 15:05 on 7 March into 03:05 Mar 07.
        binding.txtDate.text = SimpleDateFormat("hh:mm MMM dd", Locale.US).format(item.date)

        binding.imgState.isVisible = item.isEdit
        binding.imgNext.isVisible = !item.isEdit

        if (item.isEdit) {
            binding.imgState.isSelected = item.selected
        }

        // The lambda captures this bind's item, so a recycled row reports its latest data.
        binding.root.setOnClickListener {
            clickListener?.invoke(item)
        }
    }

    override fun create(inflater: LayoutInflater, parent: ViewGroup): BindingViewHolder {
        val binding = ItemSaveTagBinding.inflate(inflater, parent, false)
        return BindingViewHolder(binding)
    }
}
