/*
 * Shows the ProtocolItem list in a RecyclerView with one row marked selected, tracked by
 * selectedIndex. Rows are inflated from protocol_item and filled by ProtocolViewHolder, which also
 * attaches each row's click listener.
 */
package app.protocol

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources.LayoutResIds

class ProtocolAdapter(
    private val items: List<ProtocolItem>,
    initChecked: ProtocolItem,
    val onItemClick: (ProtocolItem) -> Unit
) : RecyclerView.Adapter<ProtocolViewHolder>() {

    /**
     * indexOf uses data class equality and gives -1 when initChecked is absent, so no row shows as
     * checked.
     */
    var selectedIndex = items.indexOf(initChecked)

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ProtocolViewHolder, position: Int) {
        val item = items[position]
        // A new holder wraps the recycled view on every bind, repeating its view lookups each
        // time.
        ProtocolViewHolder(this, holder.itemView).bind(item, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProtocolViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutResIds.protocol_item, parent, false)
        return ProtocolViewHolder(this, view)
    }
}
