/*
 * Makes the import dialog's actions: kind 0 simulates a tap on the close image, and any other kind
 * imports the selected records. Ids are mapped back to state records in selection order, and ids
 * with no matching record are dropped.
 */
package app.importrecord

import androidx.lifecycle.viewModelScope
import app.coroutines.Analytics
import com.solrilin.nfctools.management.OtherClickImportEvent
import com.solrilin.nfctools.ui.importrecord.ListImportRecordFragment
import kotlinx.coroutines.launch

fun ListImportRecordFragment.ImportSelectedAction(kind: Int): () -> Unit = when (kind) {
    0 -> {
        {
            binding?.imgClose?.performClick()
        }
    }
    else -> {
        {
            val records = viewModel.state.records
            val selectedIds = viewModel.selectedIds.value
            val selectedRecords = selectedIds
                .orEmpty()
                .mapNotNull { id ->
                    records.firstOrNull { it.id == id }
                }
            Analytics.logEvent(OtherClickImportEvent(selectedRecords.size))
            val vm = viewModel
            // Cancelling the previous job first keeps a repeated trigger from running two imports
            // at once. The new job is tied to viewModelScope, so it ends when the view model is
            // cleared.
            vm.importJob?.cancel()
            vm.importJob = vm.viewModelScope.launch {
                vm.RecordsInserter(selectedRecords)
            }
        }
    }
}
