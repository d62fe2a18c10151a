/*
 * Supplies the import screen's value callbacks, chosen by kind. Kind 0 toggles a tapped record's
 * id in the selection LiveData. Kind 1 parses a saved tag's NDEF message into writable records,
 * stores them as the view model state and shows them unchecked. Kind 2 dispatches a success action
 * when an import reports true. Any other kind rebuilds the rows from a new selection, numbering
 * the checked rows and summing their byte sizes, and it takes those rows from the state that kind
 * 1 stores.
 */
package app.importrecord

import app.adapter.submitItems
import app.nfc.ndefMessageSize
import app.nfc.write.AddressRecord
import app.nfc.write.ContactRecord2
import app.nfc.write.EmailRecord2
import app.nfc.write.SocialRecord2
import app.nfc.write.TextRecord2
import app.nfc.write.UrlRecord
import app.nfc.write.WifiRecord2
import app.records.adapters.RecordEntryWithCount
import app.adapter.RecyclerAdapter
import com.solrilin.nfctools.data.model.SaveTagItem
import com.solrilin.nfctools.ui.importrecord.ListImportRecordFragment
import com.solrilin.nfctools.ui.record.ContactRecord
import com.solrilin.nfctools.ui.record.EmailRecord
import com.solrilin.nfctools.ui.record.LocationRecord
import com.solrilin.nfctools.ui.record.NdefMessageParser
import com.solrilin.nfctools.ui.record.SocialRecord
import com.solrilin.nfctools.ui.record.TextRecord
import com.solrilin.nfctools.ui.record.UriRecord
import com.solrilin.nfctools.ui.record.WifiRecord
import com.solrilin.nfctools.ui.write.Record

fun ImportRecordLambda(fragment: ListImportRecordFragment, kind: Int): (Any?) -> Unit = when (kind) {
    0 -> {
        { value: Any? ->
            val id = (value as RecordEntryWithCount).record.id
            // A fresh list is built so the LiveData receives a new instance, and a null selection
            // counts as empty. Example: [3, 7] with id 7 becomes [3], and with id 9 becomes [3, 7,
            // 9].
            val idsLiveData = fragment.viewModel.selectedIds
            idsLiveData.value = idsLiveData.value.orEmpty().toMutableList().let { list ->
                if (id in list) list.remove(id) else list.add(id)
                list
            }
        }
    }
    1 -> {
        { value: Any? ->
            val saveTagItem = value as SaveTagItem
            fragment.binding?.txtTag?.text = saveTagItem.name
            // Each parsed record becomes its writable counterpart, with its position as a Long
            // index. A URI value drops its protocol prefix, a contact gets an empty third field,
            // and unrecognised types fall back to a text record of their value.
            val records: List<Record> = NdefMessageParser.parse(saveTagItem.readTagItem.ndfMessage).mapIndexed { position, parsed ->
                val index = position.toLong()
                when (parsed) {
                    is TextRecord -> TextRecord2(parsed.text, index)
                    is UriRecord -> UrlRecord(parsed.protocol, parsed.value().removePrefix(parsed.protocol), index)
                    is ContactRecord -> ContactRecord2(
                        parsed.name,
                        parsed.email,
                        "",
                        parsed.phone,
                        parsed.company,
                        parsed.address,
                        index,
                    )
                    is WifiRecord -> WifiRecord2(
                        parsed.ssid,
                        parsed.password,
                        index,
                        parsed.authen,
                        parsed.encryption,
                    )
                    is LocationRecord -> AddressRecord(parsed.displayValue(), index)
                    is SocialRecord -> SocialRecord2(
                        parsed.socialName(),
                        parsed.userName(),
                        index,
                    )
                    is EmailRecord -> EmailRecord2(
                        parsed.email,
                        parsed.subject,
                        parsed.body,
                        index,
                    )
                    else -> TextRecord2(parsed.value(), index)
                }
            }
            val viewModel = fragment.viewModel
            val newState = ImportRecordItem(records)
            // The plain state field is what the selection callback and the import read later.
            // Setting the LiveData value directly requires the main thread.
            viewModel.state = newState
            viewModel.stateLiveData.value = newState
            // The third argument is false here, the same slot that marks checked rows in the
            // selection callback.
            val records2 = records.mapIndexed { index, record ->
                RecordEntryWithCount(index, record, false, true)
            }
            // When the binding is null the list update is skipped, but the parsed records are
            // still kept in the view model.
            fragment.binding?.apply {
                (recycler.adapter as? RecyclerAdapter)?.submitItems(records2)
            }
        }
    }
    2 -> {
        { value: Any? ->
            if (value as Boolean) {
                fragment.actionDispatcher.dispatch(
                    ImportRecordsSuccessAction((fragment.viewModel.selectedIds.value?.size ?: 0))
                )
            }
        }
    }
    else -> {
        { value: Any? ->
            @Suppress("UNCHECKED_CAST")
            val selectedIds = value as List<Long>
            // Only the checked records add their NDEF message size to the total.
            var totalBytes = 0
            val records: List<Record> = fragment.viewModel.state.records
            // Example: selection [5, 2] over records with ids 2, 5 and 8 gives id 5 position 1, id
            // 2 position 2, and id 8 unchecked with 0.
            val rows = records.mapIndexed { index, record ->
                val selectedIndex = selectedIds.indexOf(record.id)
                val isChecked = selectedIndex != -1
                if (isChecked) totalBytes += record.ndefMessageSize()
                // Selected rows are numbered by their order in the selection, starting at 1
                val position = if (isChecked) selectedIndex + 1 else 0
                RecordEntryWithCount(index, record, isChecked, true, position)
            }
            fragment.binding?.apply {
                // Totals from 0 to 9 use the singular form, so 0 shows "0 Byte" and 12 shows "12
                // Bytes".
                txtTotalByte.text = "$totalBytes" + if (totalBytes < 10) " Byte" else " Bytes"
                (recycler.adapter as? RecyclerAdapter)?.submitItems(rows)
            }
            fragment.onSelectionChanged()
        }
    }
}
