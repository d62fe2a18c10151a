/*
 * Click handler for the write tag screen that sends actions to the fragment's view model: type 0
 * sends UrlAction, while any other type builds a WriteAction from the selected records.
 */
package app.nfc.write

import android.view.View
import app.fragments.UrlAction
import app.coroutines.Analytics
import com.solrilin.nfctools.management.WriteClickWriteEvent
import com.solrilin.nfctools.ui.write.WriteTagFragment

class WriteTagClickListener(
    private val fragment: WriteTagFragment,
    private val writeClickType: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (writeClickType) {
            0 -> {
                fragment.viewModel.dispatch(UrlAction)
            }

            else -> {
                // Missing live values fall back to empty lists, so a click before any data arrives
                // dispatches a WriteAction with no records.
                val records = fragment.tagViewModel.writeTagItemLive.value?.records ?: emptyList()
                val selectedIds = fragment.tagViewModel.selectedIds.value ?: emptyList()
                // Keeps the selection order; ids without a matching record are skipped
                val recordsToWrite = selectedIds.mapNotNull { id -> records.find { it.id == id } }

                Analytics.logEvent(WriteClickWriteEvent(recordsToWrite.size))
                // fragment.mode is sent as the write size; the update handler stores the selected
                // byte total there.
                fragment.viewModel.dispatch(WriteAction(recordsToWrite, fragment.mode))
            }
        }
    }
}
