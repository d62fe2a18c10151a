/*
 * Draws single-choice lists of Wi-Fi options. The generic base class binds each row's label and
 * radio icon against selectedIndex. The two subclasses only choose the label text and the
 * ClickListener variant. Each bind attaches a new listener that carries the adapter, the position
 * and the item.
 */
package app.security

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.ClickListener
import app.resources.DrawableRes
import com.solrilin.nfctools.databinding.ProtocolItemBinding

/**
 * A radio list shaped like ProtocolAdapter: one row per option, the checked one marked; a tap is
 * handled by app.base.ClickListener, which checks the row and reports its option.
 */
abstract class RadioOptionAdapter<T>(
    private val items: List<T>,
    initChecked: T,
    val onItemClick: (T) -> Unit
) : RecyclerView.Adapter<RadioOptionAdapter.Holder>() {

    class Holder(val binding: ProtocolItemBinding) : RecyclerView.ViewHolder(binding.root)

    /** -1 when initChecked is not in items, so no row shows as checked. */
    var selectedIndex = items.indexOf(initChecked)

    abstract fun label(item: T): String

    /** The app.base.ClickListener variant that handles a row tap. */
    abstract val clickVariant: Int

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ProtocolItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.txtName.text = label(item)
        // Only the row at selectedIndex shows the checked icon. Moving the selection means both
        // the old row and the new row must be bound again.
        holder.binding.imgChoose.setImageResource(
            if (position == selectedIndex) DrawableRes.ic_radio_check else DrawableRes.ic_radio_uncheck
        )
        // Every bind sets a new listener, so a recycled row never keeps the position it had
        // before.
        holder.itemView.setOnClickListener(ClickListener(this, position, item as Any, clickVariant))
    }
}

class AuthenOptionAdapter(
    items: List<AuthenOptionHolder>,
    initChecked: AuthenOptionHolder,
    onItemClick: (AuthenOptionHolder) -> Unit
) : RadioOptionAdapter<AuthenOptionHolder>(items, initChecked, onItemClick) {
    override fun label(item: AuthenOptionHolder) = item.option.getDisplayName()

    override val clickVariant = 1
}

class EncryptionAdapter(
    items: List<EncryptionOption>,
    initChecked: EncryptionOption,
    onItemClick: (EncryptionOption) -> Unit
) : RadioOptionAdapter<EncryptionOption>(items, initChecked, onItemClick) {
    override fun label(item: EncryptionOption) = item.option.displayName

    override val clickVariant = 2
}
