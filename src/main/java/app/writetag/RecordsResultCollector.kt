/*
 * Turns each repository result into record-list state on the view model. A failure logs its
 * message and publishes an empty list, and a success publishes the returned records. Loading
 * leaves both the field and the LiveData unchanged.
 */
package app.writetag

import app.startup.AppUtils
import com.solrilin.nfctools.data.NetworkResult
import com.solrilin.nfctools.ui.write.Record
import kotlinx.coroutines.flow.FlowCollector

/**
 * Observes the repository result and publishes the new record list.
 */
internal class RecordsResultCollector(
    private val viewModel: WriteViewModel
) : FlowCollector<NetworkResult<List<Record>>> {

    override suspend fun emit(value: NetworkResult<List<Record>>) {
        when (value) {
            is NetworkResult.Failure -> {
                AppUtils.logDebug("errorMessage: ${value.errorMessage}", "WriteTag")
                // Replaces the old records rather than keeping them, so after a failed reload
                // observers see an empty list and hasAllSelected compares against zero records.
                viewModel.writeTagItem = WriteTagItem(arrayListOf())
                viewModel.writeTagItemLive.value = viewModel.writeTagItem
            }
            is NetworkResult.Loading -> {
                // Keep the current state while loading.
            }
            is NetworkResult.Success -> {
                viewModel.writeTagItem = WriteTagItem(value.data)
                // The LiveData value setter must run on the main thread. It does here because
                // flowOn moves only the upstream work to IO, while collection stays in
                // viewModelScope.
                viewModel.writeTagItemLive.value = viewModel.writeTagItem
            }
        }
    }
}
