/*
 * Applies view model updates to the write tag fragment, with type choosing how the incoming data
 * is read. Loaded records are shown unselected, and a selected id list becomes checked, numbered
 * entries plus a byte total; single-entry toggles go back to the view model. After either list
 * change the write button is refreshed. The byte total is kept in fragment.mode for the click
 * listener.
 */
package app.nfc.write

import app.adapter.RecyclerAdapter
import app.adapter.submitItems
import app.nfc.ndefMessageSize
import app.records.adapters.RecordEntryWithCount
import app.writetag.WriteTagItem
import com.solrilin.nfctools.ui.write.WriteTagFragment

class WriteTagUpdateHandler(
    private val fragment: WriteTagFragment,
    private val type: Int
) : (Any?) -> Unit {
    // type 0 toggles one entry, 1 shows the loaded records, any other applies the selected ids
    override fun invoke(data: Any?) {
        when (type) {
            0 -> {
                // The cast throws if data is of another type; only the record id is passed on, and
                // the new selection state is left to the view model.
                val entry = data as RecordEntryWithCount
                fragment.tagViewModel.toggleSelection(entry.record.id)
            }

            1 -> {
                val writeTagItem = data as WriteTagItem
                // Every loaded record starts unselected, with its position in the list as its
                // index.
                val recordEntries = writeTagItem.records
                    .mapIndexed { index, record ->
                        RecordEntryWithCount(
                            index = index,
                            record = record,
                            selected = false,
                            enableSelect = true
                        )
                    }

                // When binding is null the list is left as it is, but the write button below is
                // still refreshed.
                fragment.binding?.let { binding ->
                    val adapter = binding.recycler.adapter as? RecyclerAdapter
                    adapter?.submitItems(recordEntries)
                }

                fragment.updateWriteButton()

                // Auto write selects only the first record, and only once: clearing the flag first
                // keeps later loads from selecting again.
                if (fragment.isAutoWrite && writeTagItem.records.isNotEmpty()) {
                    fragment.isAutoWrite = false
                    fragment.tagViewModel.toggleSelection(writeTagItem.records.first().id)
                }
            }

            else -> {
                val selectedIds = data as List<Long>
                var sum = 0
                // Entries are rebuilt from the view model's current records, so list order follows
                // the records while numbering follows selectedIds.
                val updatedEntries = fragment.tagViewModel.writeTagItem.records
                    .mapIndexed { index, value ->
                        val order = selectedIds.indexOf(value.id)
                        val isChecked = order != -1
                        if (isChecked) {
                            // Only checked records add their NDEF message size to the total.
                            sum += value.ndefMessageSize()
                        }
                        RecordEntryWithCount(
                            index = index,
                            record = value,
                            selected = isChecked,
                            enableSelect = true,
                            numberSelected = if (isChecked) order + 1 else 0
                        )
                    }
                    .toList()
                // The byte total is stored in mode, which the click listener later sends as
                // WriteAction.writeSize.
                fragment.mode = sum

                fragment.binding?.let { binding ->
                    val texSize =
                        if (sum < 10) "$sum Byte" else "$sum Bytes"
                    binding.txtTotalByte.text = texSize
                    val adapter = binding.recycler.adapter as? RecyclerAdapter
                    adapter?.submitItems(updatedEntries)
                }

                fragment.updateWriteButton()
            }
        }
    }
}
