/*
 * Sets successLive directly, which LiveData allows only on the main thread. Loading changes
 * nothing, so observers see only the record that was found or null.
 */
package app.writetag

import com.solrilin.nfctools.data.NetworkResult
import com.solrilin.nfctools.ui.write.Record
import kotlinx.coroutines.flow.FlowCollector

/**
 * Publishes the record loadRecord found; a failure posts null.
 */
internal class StatusCollector(
    private val viewModel: WriteViewModel
) : FlowCollector<NetworkResult<Record>> {

    override suspend fun emit(value: NetworkResult<Record>) {
        when (value) {
            is NetworkResult.Loading -> {}
            is NetworkResult.Failure -> viewModel.successLive.value = null
            is NetworkResult.Success -> viewModel.successLive.value = value.data
        }
    }
}
