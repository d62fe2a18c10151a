/*
 * Handles two kinds of input for the tag content fragment, chosen by mode. Mode 0 turns a tapped
 * indexed record into a RecordDetailDialogItem and dispatches it to the fragment's view model. Any
 * other mode parses a ReadTagItem's NDEF message and refreshes the record list.
 */
package app.tag

import app.adapter.RecyclerAdapter
import s1.ActionDispatcher
import app.tagcontent.IndexedNdefRecord
import com.solrilin.nfctools.ui.read.ReadTagItem
import com.solrilin.nfctools.ui.read.TagContentFragment
import com.solrilin.nfctools.ui.record.NdefMessageParser
import kotlin.jvm.internal.Lambda

class TagContentRecordMapper(
    val fragment: TagContentFragment,
    val mode: Int
) : Lambda<Any>(1), (Any) -> Any {
    override fun invoke(input: Any): Any {
        return when (mode) {
            0 -> {
                val i = input as IndexedNdefRecord
                fragment.contentViewModel.dispatch(RecordDetailDialogItem(i.record))
                Unit
            }
            else -> {
                val itemData = input as ReadTagItem
                
                val parsed = NdefMessageParser.parse(itemData.ndfMessage)
                // Pairs each record with its zero-based position, so a message with three records
                // yields indices 0, 1 and 2.
                val mapped = parsed.mapIndexed { index, record ->
                    IndexedNdefRecord(index, record)
                }
                
                // A null binding means the view is gone, so the parsed list is dropped without any
                // update.
                val binder = fragment.binding ?: return Unit
                
                val adapter = binder.recyclerTagContent.adapter
                val recyclerAdapter = adapter as? RecyclerAdapter
                
                if (recyclerAdapter != null) {
                    recyclerAdapter.items = mapped
                    // The whole list is redrawn, since no per-item changes are computed.
                    recyclerAdapter.notifyDataSetChanged()
                }
                Unit
            }
        }
    }
}
