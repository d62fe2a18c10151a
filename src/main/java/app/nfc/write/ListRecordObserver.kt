/*
 * Handles three kinds of updates for the record list screen. A tapped record is mapped by its
 * class to an AddRecordData and opened in detail. A boolean clears the banner container. A loaded
 * WriteTagItem refills the list, marks records dated today as new, and switches between the empty
 * and data layouts.
 */
package app.nfc.write

import android.text.format.DateUtils
import android.view.View
import app.adapter.RecyclerAdapter
import app.adapter.submitItems
import app.records.adapters.RecordEntry
import app.resources.StringResIds
import app.writetag.WriteTagItem
import com.solrilin.nfctools.ui.write.ListRecordFragment
import com.solrilin.nfctools.ui.write.addrecord.AddRecordData

class ListRecordObserver(
    val fragment: ListRecordFragment,
    val kind: Int,
) : (Any?) -> Unit {

    // 0: record tapped, 1: banner state, else: records loaded
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                val record = (o as RecordEntry).record
                // Each record class maps to one RecordType and keeps the record's id, so a
                // UrlRecord with id 5 gives AddRecordData(5, Url); any other class throws
                // NoWhenBranchMatchedException.
                val data = when (record) {
                    is ContactRecord2 -> AddRecordData(record.id, RecordType.Contact)
                    is AddressRecord -> AddRecordData(record.id, RecordType.Location)
                    is SocialRecord2 -> AddRecordData(record.id, RecordType.SocialNetwork)
                    is TextRecord2 -> AddRecordData(record.id, RecordType.Text)
                    is UrlRecord -> AddRecordData(record.id, RecordType.Url)
                    is WifiRecord2 -> AddRecordData(record.id, RecordType.Wifi)
                    is EmailRecord2 -> AddRecordData(record.id, RecordType.Email)
                    else -> throw NoWhenBranchMatchedException()
                }
                fragment.viewModel.navigate(RecordDetailAction(data))
            }
            1 -> {
                val hideBanner = o as Boolean
                val binding = fragment.binding
                // Only true removes the banner views; false leaves the banner untouched.
                if (binding != null && hideBanner) {
                    binding.linearBanner.removeAllViews()
                }
            }
            else -> {
                // isNewItem is true when the record's dateTime falls on today in the device's time
                // zone.
                val entries = (o as WriteTagItem).records.mapIndexed { index, record ->
                    RecordEntry(index, record, isNewItem = DateUtils.isToday(record.dateTime))
                }
                val binding = fragment.binding
                if (binding != null) {
                    val adapter = binding.recycler.adapter as? RecyclerAdapter
                    if (adapter != null) {
                        adapter.submitItems(entries)
                    }
                }
                // The layouts are exclusive: with no records only the empty layout shows,
                // otherwise the delete icon and data layout show.
                val empty = entries.isEmpty()
                val hasRecords = !empty
                // The binding is read again here; if the view is gone, both the list update and
                // these toggles are skipped.
                val currentBinding = fragment.binding
                if (currentBinding != null) {
                    currentBinding.imgDelete.visibility = if (hasRecords) View.VISIBLE else View.GONE
                    currentBinding.linearEmpty.visibility = if (empty) View.VISIBLE else View.GONE
                    currentBinding.linearData.visibility = if (hasRecords) View.VISIBLE else View.GONE
                    // The prompt follows the count: with records it asks to select and write, with
                    // none it asks to add one.
                    currentBinding.txtAddRecord.text = fragment.resources.getString(
                        if (hasRecords) StringResIds.msg_select_and_write else StringResIds.msg_add_a_record
                    )
                }
            }
        }
    }
}
