/*
 * Maps each NetworkResult an import emits onto the view model's saveResult flag: Failure gives
 * false, Success gives true, and Loading leaves the flag as it was.
 */
package app.importrecord

import com.solrilin.nfctools.data.NetworkResult
import kotlinx.coroutines.flow.FlowCollector

/** ResultCollector kind 0: publishes the result of an import to saveResult. */
class ImportResultCollector(val viewModel: ImportRecordViewModel) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Anything emitted must be a NetworkResult; any other value makes this cast throw.
        val result = value as NetworkResult<*>
        if (result is NetworkResult.Failure) {
            viewModel.saveResult.value = false
        } else if (result !is NetworkResult.Loading && result is NetworkResult.Success) {
            viewModel.saveResult.value = true
        }
    }
}
