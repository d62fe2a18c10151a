/*
 * Maps each result to a Boolean: Failure gives false and Success gives its data. The value is
 * written with setValue, so the flow must be collected on the main thread. Any kind other than 0
 * writes statusLive.
 */
package app.writetag

import com.solrilin.nfctools.data.NetworkResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Publishes the result of a record change: kind 0 a delete to errorLive, 1 an insert and 2 an
 * update to statusLive. Loading keeps the current state.
 */
internal class ResultCollector(
    private val viewModel: WriteViewModel,
    private val kind: Int
) : FlowCollector<NetworkResult<Boolean>> {

    override suspend fun emit(value: NetworkResult<Boolean>) {
        val done = when (value) {
            is NetworkResult.Loading -> return
            is NetworkResult.Failure -> false
            is NetworkResult.Success -> value.data
        }
        when (kind) {
            0 -> viewModel.errorLive.value = done
            else -> viewModel.statusLive.value = done
        }
    }
}
