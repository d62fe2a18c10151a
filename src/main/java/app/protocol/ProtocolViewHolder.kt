/*
 * Looks up a row's name and radio views, shows the protocol text, and marks the radio when the
 * row's position equals the adapter's selectedIndex.
 */
package app.protocol

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources.DrawableRes
import app.resources.IdRes
import app.base.ClickListener

class ProtocolViewHolder(
    private val adapter: ProtocolAdapter,
    itemView: View,
) : RecyclerView.ViewHolder(itemView) {
    private val nameText = itemView.findViewById<TextView>(IdRes.txtName)
    private val chooseIcon = itemView.findViewById<ImageView>(IdRes.imgChoose)

    fun bind(item: ProtocolItem, position: Int) {
        nameText.text = item.protocol
        // takeIf yields null for unselected rows, so the elvis branch sets the unchecked icon;
        // both branches are needed to clear a check left on a recycled view.
        chooseIcon.takeIf {
            position == adapter.selectedIndex
        }?.apply {
            setImageResource(DrawableRes.ic_radio_check)
        } ?: chooseIcon.setImageResource(DrawableRes.ic_radio_uncheck)
        itemView.setOnClickListener(ClickListener(adapter, position, item, 4))
    }
}
