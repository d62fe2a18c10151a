/*
 * One View.OnClickListener serves several list adapters, and variant chooses how the untyped
 * adapter and payload fields are read. Variant 0 serves BaseListAdapter and passes the position
 * and the item to its callback unless the adapter is locked. Variants 1 and 2, and any value above
 * 3, move the selected index of an option adapter and report the payload. Variant 3 does the same
 * for social items unless the item is premium. The secondary constructor takes the item before the
 * index and places them in payload and position.
 */
package app.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.security.AuthenOptionAdapter
import app.security.AuthenOptionHolder
import app.protocol.ProtocolAdapter
import app.protocol.ProtocolItem
import app.security.EncryptionAdapter
import app.security.EncryptionOption
import app.social.SocialItem
import app.social.SocialItemAdapter

class ClickListener(
    private val adapter: Any,
    private val payload: Any,
    private val position: Int,
    private val variant: Int,
) : View.OnClickListener {

    constructor(
        listAdapter: RecyclerView.Adapter<*>,
        index: Int,
        item: Any,
        kind: Int,
    ) : this(listAdapter, item, index, kind)

    override fun onClick(view: View) {
        // variant tells which kind of list the click comes from
        when (variant) {
            0 -> {
                val listAdapter = adapter as BaseListAdapter
                val clickCallback = payload as (Int, Any) -> Unit
                if (listAdapter.locked) return
                // The item is read from the list at click time, so it matches the list as it is
                // then, not as it was at bind time.
                clickCallback.invoke(position, listAdapter.items[position])
            }

            1 -> {
                val optionAdapter = adapter as AuthenOptionAdapter
                val item = payload as AuthenOptionHolder
                val oldSelectedIndex = optionAdapter.selectedIndex
                optionAdapter.selectedIndex = position
                // Both the old row and the new row are refreshed, so the old one loses its
                // selected look and the new one gains it.
                optionAdapter.notifyItemChanged(oldSelectedIndex)
                optionAdapter.notifyItemChanged(optionAdapter.selectedIndex)
                optionAdapter.onItemClick.invoke(item)

            }

            2 -> {
                val encryptionAdapter = adapter as EncryptionAdapter
                val item = payload as EncryptionOption
                val oldSelectedIndex = encryptionAdapter.selectedIndex
                encryptionAdapter.selectedIndex = position
                encryptionAdapter.notifyItemChanged(oldSelectedIndex)
                encryptionAdapter.notifyItemChanged(encryptionAdapter.selectedIndex)
                encryptionAdapter.onItemClick.invoke(item)

            }

            3 -> {
                // here the item comes first and the adapter second
                val data = (adapter as SocialItem)
                val socialAdapter = payload as SocialItemAdapter
                // Premium items only fire onItemPremiumClick and leave the selection as it was.
                if (data.premium) {
                    socialAdapter.onItemPremiumClick.invoke(data)
                } else {
                    val oldSelectedIndex = socialAdapter.selectedIndex
                    socialAdapter.selectedIndex = position
                    socialAdapter.notifyItemChanged(oldSelectedIndex)
                    socialAdapter.notifyItemChanged(socialAdapter.selectedIndex)

                    socialAdapter.onItemClick.invoke(data)
                }
            }

            else -> {
                val protocolAdapter = adapter as ProtocolAdapter
                val item = payload as ProtocolItem
                val oldSelectedIndex = protocolAdapter.selectedIndex
                protocolAdapter.selectedIndex = position
                protocolAdapter.notifyItemChanged(oldSelectedIndex)
                protocolAdapter.notifyItemChanged(protocolAdapter.selectedIndex)
                protocolAdapter.onItemClick.invoke(item)
            }
        }
    }
}
