package app.security

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources.DrawableRes
import com.solrilin.nfctools.databinding.ProtocolItemBinding

/**
 * A radio list shaped like ProtocolAdapter: one row per option, the checked one marked, a tap
 * checks the row and reports its option.
 */
abstract class RadioOptionAdapter<T>(
    private val items: List<T>,
    initChecked: T,
    private val onItemClick: (T) -> Unit
) : RecyclerView.Adapter<RadioOptionAdapter.Holder>() {

    class Holder(val binding: ProtocolItemBinding) : RecyclerView.ViewHolder(binding.root)

    /** -1 when initChecked is not in items, so no row shows as checked. */
    var selectedIndex = items.indexOf(initChecked)

    abstract fun label(item: T): String

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ProtocolItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.txtName.text = label(item)
        holder.binding.imgChoose.setImageResource(
            if (position == selectedIndex) DrawableRes.ic_radio_check else DrawableRes.ic_radio_uncheck
        )
        holder.itemView.setOnClickListener {
            val previous = selectedIndex
            selectedIndex = holder.bindingAdapterPosition
            notifyItemChanged(previous)
            notifyItemChanged(selectedIndex)
            onItemClick(item)
        }
    }
}

class AuthenOptionAdapter(
    items: List<AuthenOptionHolder>,
    initChecked: AuthenOptionHolder,
    onItemClick: (AuthenOptionHolder) -> Unit
) : RadioOptionAdapter<AuthenOptionHolder>(items, initChecked, onItemClick) {
    override fun label(item: AuthenOptionHolder) = item.option.getDisplayName()
}

class EncryptionOptionAdapter(
    items: List<EncryptionOption>,
    initChecked: EncryptionOption,
    onItemClick: (EncryptionOption) -> Unit
) : RadioOptionAdapter<EncryptionOption>(items, initChecked, onItemClick) {
    override fun label(item: EncryptionOption) = item.option.displayName
}
