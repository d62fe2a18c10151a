/*
 * Runs the repository's delete flow for the given ids and passes each emitted result to a
 * ResultCollector built with the tag 0. An exception thrown upstream is printed and ends the flow
 * without reaching the collector.
 */
package app.writetag

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

/**
 * Removes records on the IO dispatcher.
 */
internal suspend fun deleteRecords(
    viewModel: WriteViewModel,
    recordIds: List<Long>
) {
    val result = viewModel.repository
        .deleteRecords(recordIds)
        .flowOn(Dispatchers.IO)
        .catch { it.printStackTrace() }

    // Suspends until the flow completes, so cancelling the caller's job also stops the collection.
    result.collect(ResultCollector(viewModel, 0))
}
