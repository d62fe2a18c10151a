/*
 * Shows SocialItem rows in a RecyclerView and tracks one highlighted row by index. Binding sets
 * the name, picks the active or normal background by comparing the position with selectedIndex,
 * and shows the premium badge only for premium items. Tapping a free row reports the item and
 * moves the highlight. Tapping a premium row only calls onItemPremiumClick and leaves the
 * selection unchanged.
 */
package app.social

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solrilin.nfctools.R

class SocialItemAdapter(
        private val items: List<SocialItem>,
        selectedItem: SocialItem,
        val onItemClick: (SocialItem) -> Unit,
        val onItemPremiumClick: (SocialItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * indexOf uses data-class equality over all four fields. If selectedItem's premium flag
     * differs from the list copy, the result is -1 and no row starts highlighted.
     */
    var selectedIndex: Int = items.indexOf(selectedItem)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.social_item, parent, false)
        return SocialItemViewHolder(this, view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A fresh holder is bound over the recycled item view
        val viewHolder = SocialItemViewHolder(this, (holder as SocialItemViewHolder).itemView)
        val item = items[position]
        viewHolder.nameView.text = item.name

        val adapter = viewHolder.adapter

        if (position == adapter.selectedIndex) {
            viewHolder.backgroundLayout.setBackgroundResource(R.drawable.bg_social_item_active)
        } else {
            viewHolder.backgroundLayout.setBackgroundResource(R.drawable.bg_social_item)
        }

        // INVISIBLE, unlike GONE, keeps the badge's space in the row layout.
        viewHolder.premiumView.visibility = if (!item.premium) View.INVISIBLE else View.VISIBLE

        viewHolder.itemView.setOnClickListener {
            if (!item.premium) {
                // The inner also yields the old index before it is overwritten, so both the
                // previous and the new row rebind. For example, with row 2 selected, tapping row 5
                // refreshes row 2 and then row 5.
                item
                        .also { adapter.onItemClick.invoke(it) }
                        .also { item ->
                            adapter.notifyItemChanged(
                                    adapter.selectedIndex
                                            .also {
                                                // Uses the tapped row's position, so that row
                                                // becomes the selection.
                                                adapter.selectedIndex = position
                                            }
                            )
                            adapter.notifyItemChanged(adapter.selectedIndex)
                        }
            } else {
                item.also { adapter.onItemPremiumClick.invoke(it) }
            }
        }
    }
}
