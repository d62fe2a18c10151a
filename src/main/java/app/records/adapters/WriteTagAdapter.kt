/*
 * Shows write-tag records as list rows, one layout per row, with the icon, title and content
 * chosen by the record's concrete type. create inflates the row binding, and bind fills it from a
 * RecordEntryWithCount and wires its click to the shared listener. The entry's selected flag
 * controls the order number and the background. Its enableSelect flag decides whether the select
 * marker or the next arrow appears.
 */
package app.records.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.adapter.ViewTypeAdapter
import app.adapter.BindingViewHolder
import app.nfc.write.AddressRecord
import app.nfc.write.ContactRecord2
import app.nfc.write.EmailRecord2
import app.nfc.write.SocialRecord2
import app.nfc.write.TextRecord2
import app.nfc.write.UrlRecord
import app.nfc.write.WifiRecord2
import androidx.recyclerview.widget.RecyclerView
import com.solrilin.nfctools.R
import com.solrilin.nfctools.databinding.ItemWriteTagBinding

class WriteTagAdapter : ViewTypeAdapter() {
    /**
     * Called with the tapped RecordEntryWithCount. It is read when the click happens, so a
     * listener assigned after binding still receives clicks.
     */
    var listener: ((Any?) -> Unit)? = null
    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        // Both casts throw ClassCastException if the list holds another holder or item type.
        val viewHolder = holder as BindingViewHolder
        item as RecordEntryWithCount
        val itemWriteTagBinding = viewHolder.binding
        // A binding of any other type is skipped, leaving the row as it was.
        if (itemWriteTagBinding is ItemWriteTagBinding) {
            item.record.let {
                var content = ""
                var title = ""
                // For a record type not matched below, title and content stay empty strings and no
                // icon is set.
                when (it) {
                    is TextRecord2 -> {
                        title = "Text"
                        content = it.content
                        itemWriteTagBinding.imgSymbol.setImageResource(R.drawable.ic_record_text)
                    }

                    is UrlRecord -> {
                        title = "Url"
                        content = it.link
                        itemWriteTagBinding.imgSymbol.setImageResource(R.drawable.ic_record_url)
                    }

                    is ContactRecord2 -> {
                        title = "Contact"
                        content = it.name
                        itemWriteTagBinding.imgSymbol.setImageResource(R.drawable.ic_record_contact)
                    }

                    is SocialRecord2 -> {
                        content = it.userName
                        title = "Social - ${it.socialName}"
                        itemWriteTagBinding.imgSymbol.setImageResource(R.drawable.ic_record_social)
                    }

                    is AddressRecord -> {
                        content = it.address
                        title = "Location"
                        itemWriteTagBinding.imgSymbol.setImageResource(R.drawable.ic_record_location)
                    }

                    is WifiRecord2 -> {
                        content = it.ssid
                        title = "Wifi"
                        itemWriteTagBinding.imgSymbol.setImageResource(R.drawable.ic_record_wifi)
                    }

                    is EmailRecord2 -> {
                        content = it.content
                        title = "Mail"
                        itemWriteTagBinding.imgSymbol.setImageResource(R.drawable.ic_record_email)
                    }
                }

                // The number is cleared when not selected because rows are recycled and could
                // otherwise keep another entry's number. For example, an entry with selected true
                // and numberSelected 3 shows "3".
                if (item.selected) {
                    itemWriteTagBinding.txtNumber.text = item.numberSelected.toString()
                } else
                    itemWriteTagBinding.txtNumber.text = ""
                itemWriteTagBinding.txtTitle.text = title
                itemWriteTagBinding.txtContent.text = content
                // The select marker and the next arrow are mutually exclusive, so a row shows
                // exactly one of them.
                itemWriteTagBinding.imgSelect.isVisible = item.enableSelect
                itemWriteTagBinding.imgSelect.isSelected = item.selected
                itemWriteTagBinding.imgNext.isVisible = !item.enableSelect
                if (item.selected) {
                    itemWriteTagBinding.linearContent.setBackgroundResource(R.drawable.bg_item_tag_content_selected)
                } else {
                    itemWriteTagBinding.linearContent.setBackgroundResource(R.drawable.bg_item_tag_content)
                }
                itemWriteTagBinding.root.setOnClickListener {
                    listener?.invoke(item)
                }
            }
        }
    }


    override fun create(inflater: LayoutInflater, parent: ViewGroup): BindingViewHolder {
        // The third argument is false because RecyclerView attaches the row itself.
        val binding = ItemWriteTagBinding.inflate(inflater, parent, false)
        return BindingViewHolder(binding)
    }

}
