/*
 * Binds RecordEntry rows that show records. bind picks a title, summary text and icon from the
 * concrete Record subtype. It then shows either the select indicator or the imgNext arrow, a
 * new-item marker, and a background that depends on selection. Taps send the entry to
 * clickListener, which is read at tap time.
 */
package app.records.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import app.adapter.ViewTypeAdapter
import app.nfc.write.AddressRecord
import app.nfc.write.ContactRecord2
import app.nfc.write.EmailRecord2
import app.nfc.write.SocialRecord2
import app.nfc.write.TextRecord2
import app.nfc.write.UrlRecord
import app.nfc.write.WifiRecord2
import app.resources.DrawableRes

import com.solrilin.nfctools.databinding.ItemWriteRecordBinding

import app.adapter.BindingViewHolder

class WriteRecordAdapter : ViewTypeAdapter() {

    var clickListener: ((Any?) -> Unit)? = null

    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        ((holder as BindingViewHolder).binding as? ItemWriteRecordBinding)?.run {
            val recordEntry = item as RecordEntry
            // Both values start empty, so an unlisted Record subtype gets a blank title and
            // content. imgSymbol then keeps whatever icon the recycled row last showed.
            var recordTitle = ""
            var recordContent = ""

            // This when is a statement with no else branch, so a Record type not listed here
            // matches nothing and no branch runs.
            when (recordEntry.record) {
                is TextRecord2 -> {
                    recordTitle = "Text"
                    recordContent = recordEntry.record.content
                    imgSymbol.setImageResource(DrawableRes.ic_record_text)
                }

                is UrlRecord -> {
                    recordTitle = "Url"
                    recordContent = recordEntry.record.link
                    imgSymbol.setImageResource(DrawableRes.ic_record_url)
                }

                is ContactRecord2 -> {
                    recordTitle = "Contact"
                    recordContent = recordEntry.record.name
                    imgSymbol.setImageResource(DrawableRes.ic_record_contact)
                }

                is SocialRecord2 -> {
                    // Only this case builds its title from the record. For example, a socialName
                    // of "abc" gives "Social - abc".
                    recordTitle = "Social - ${recordEntry.record.socialName}"
                    recordContent = recordEntry.record.userName
                    imgSymbol.setImageResource(DrawableRes.ic_record_social)
                }

                is AddressRecord -> {
                    recordTitle = "Location"
                    recordContent = recordEntry.record.address
                    imgSymbol.setImageResource(DrawableRes.ic_record_location)
                }

                is WifiRecord2 -> {
                    recordTitle = "Wifi"
                    recordContent = recordEntry.record.ssid
                    imgSymbol.setImageResource(DrawableRes.ic_record_wifi)
                }

                is EmailRecord2 -> {
                    recordTitle = "Mail"
                    recordContent = recordEntry.record.to
                    imgSymbol.setImageResource(DrawableRes.ic_record_email)
                }
            }

            txtTitle.setText(recordTitle)
            txtContent.setText(recordContent)

            // enableSelect switches the row between two modes. When it is true, imgSelect is
            // visible and imgNext is GONE. When it is false, the reverse holds.
            imgSelect.setVisibility(if (recordEntry.enableSelect) View.VISIBLE else View.GONE)
            // selected sets the indicator's state and the background even when enableSelect is
            // false and the indicator is hidden.
            imgSelect.setSelected(recordEntry.selected)
            imgNext.setVisibility(if (recordEntry.enableSelect) View.GONE else View.VISIBLE)
            viewNewItem.setVisibility(if (recordEntry.isNewItem) View.VISIBLE else View.GONE)
            // Both branches set a background, so a recycled row never keeps the previous entry's
            // selected look.
            if (recordEntry.selected) {
                linearContent.setBackgroundResource(DrawableRes.bg_item_tag_content_selected)
            } else {
                linearContent.setBackgroundResource(DrawableRes.bg_item_tag_content)
            }

            // The callback gets the tapped entry.
            root.setOnClickListener {
                // recordEntry is captured on each bind, so rebinding the holder replaces the
                // listener with one for the new entry.
                clickListener?.invoke(recordEntry)
            }
        }
    }

    override fun create(inflater: LayoutInflater, parent: ViewGroup): BindingViewHolder {
        return BindingViewHolder(ItemWriteRecordBinding.inflate(inflater, parent, false))
    }

}
