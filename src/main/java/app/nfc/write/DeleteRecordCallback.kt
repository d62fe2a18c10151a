/*
 * Routes four kinds of callbacks from the record-deletion screen into its fragment, chosen by
 * kind. Tapping a record toggles its id in the fragment's recordModel. A loaded item rebuilds the
 * rows from the delivered records, and a selection change rebuilds them from recordModel's item
 * using the delivered ids. Both of those paths then refresh the delete button, and any other kind
 * treats the value as the delete result.
 */
package app.nfc.write

import app.adapter.RecyclerAdapter
import app.adapter.submitItems
import app.coroutines.Analytics
import app.records.adapters.RecordEntry
import app.writetag.WriteTagItem
import com.solrilin.nfctools.management.SavedDeleteEvent
import com.solrilin.nfctools.ui.write.DeleteRecordFragment

class DeleteRecordCallback(
    val fragment: DeleteRecordFragment,
    val kind: Int,
) : (Any?) -> Unit {

    // 0: record tapped, 1: records loaded, 2: selection changed, else: delete result
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                val entry = o as RecordEntry
                fragment.recordModel.toggleSelection(entry.record.id)
            }
            1 -> {
                // Fresh load: every row starts unselected, whatever was selected before.
                val entries = (o as WriteTagItem).records.mapIndexed { index, record ->
                    RecordEntry(index, record, false, true)
                }
                val binding = fragment.binding
                // The binding is null while the view is gone; the list update is then skipped, but
                // the delete button is still refreshed.
                if (binding != null) {
                    val adapter = binding.recycler.adapter as? RecyclerAdapter
                    if (adapter != null) {
                        adapter.submitItems(entries)
                    }
                }
                fragment.updateDeleteButton()
            }
            2 -> {
                // The value carries the selected record ids, and each row is marked by membership:
                // ids [3] over records with ids 1 and 3 marks only the second row.
                val selectedIds = o as List<*>
                val entries = fragment.recordModel.writeTagItem.records.mapIndexed { index, record ->
                    RecordEntry(index, record, selectedIds.contains(record.id), true)
                }
                val binding = fragment.binding
                if (binding != null) {
                    val adapter = binding.recycler.adapter as? RecyclerAdapter
                    if (adapter != null) {
                        adapter.submitItems(entries)
                    }
                }
                fragment.updateDeleteButton()
            }
            else -> {
                val deleted = o as Boolean
                // Only a successful delete logs the event and leaves the screen; false leaves
                // everything as it is.
                if (deleted) {
                    Analytics.logEvent(SavedDeleteEvent)
                    fragment.viewModel.navigate(RecordsDeletedAction)
                }
            }
        }
    }
}
