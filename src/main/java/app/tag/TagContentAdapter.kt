/*
 * Binds each IndexedNdefRecord to an item_tag_content row. The record's concrete type picks an
 * icon and a title resource, and the record itself supplies the shown text. A tap reports the
 * whole indexed record through clickListener. create builds the holder that bind later fills.
 */
package app.tag

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BindingViewHolder
import app.adapter.ViewTypeAdapter
import app.resources.DrawableRes
import app.resources.StringResIds
import app.tagcontent.IndexedNdefRecord
import com.solrilin.nfctools.databinding.ItemTagContentBinding
import com.solrilin.nfctools.ui.record.ContactRecord
import com.solrilin.nfctools.ui.record.EmailRecord
import com.solrilin.nfctools.ui.record.LocationRecord
import com.solrilin.nfctools.ui.record.SocialRecord
import com.solrilin.nfctools.ui.record.TextRecord
import com.solrilin.nfctools.ui.record.UriRecord
import com.solrilin.nfctools.ui.record.WifiRecord

/**
 * Row of the Tag Content list: the record type's icon and title, and its display value.
 */
class TagContentAdapter : ViewTypeAdapter() {
    /**
     * Read when the row is tapped, not when it is bound, so a listener set after rows are bound
     * still gets their clicks. Null makes taps do nothing.
     */
    var clickListener: ((IndexedNdefRecord) -> Any)? = null

    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        // Both casts throw ClassCastException if the adapter is given another holder or item type.
        // A holder with a different binding is skipped just below.
        holder as BindingViewHolder
        item as IndexedNdefRecord

        val binding = holder.viewBinding as? ItemTagContentBinding ?: return
        val record = item.record
        // Records of any other type get the empty icon with the plain text title.
        val (icon, title) = when (record) {
            is TextRecord -> DrawableRes.ic_record_text to StringResIds.msg_text
            is UriRecord -> DrawableRes.ic_record_url to StringResIds.msg_record_detail_url
            is ContactRecord -> DrawableRes.ic_record_contact to StringResIds.msg_contact
            is WifiRecord -> DrawableRes.ic_record_wifi to StringResIds.msg_wifi
            is LocationRecord -> DrawableRes.ic_record_location to StringResIds.msg_location
            is SocialRecord -> DrawableRes.ic_record_social to StringResIds.msg_social_network
            is EmailRecord -> DrawableRes.ic_record_email to StringResIds.msg_mail
            else -> DrawableRes.ic_record_empty to StringResIds.msg_text
        }
        binding.imgSymbol.setImageResource(icon)
        binding.txtTitle.setText(title)
        binding.txtContent.text = record.displayValue()

        binding.root.setOnClickListener {
            clickListener?.invoke(item)
        }
    }

    override fun create(inflater: LayoutInflater, parent: ViewGroup): BindingViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val binding = ItemTagContentBinding.inflate(inflater, parent, false)
        return BindingViewHolder(binding)
    }
}
