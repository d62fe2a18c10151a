package app.tag

import com.solrilin.nfctools.data.NetworkResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Publishes the end of a tag save to WriteViewModel.tagData (case 1 of
 * app.importrecord.ResultCollector).
 */
class SaveResultCollector(private val viewModel: WriteViewModel) : FlowCollector<NetworkResult<Boolean>> {
    override suspend fun emit(value: NetworkResult<Boolean>) {
        // Only a Success marks the tag saved; Loading and Failure set false.
        viewModel.tagData.value = value is NetworkResult.Success
    }
}
