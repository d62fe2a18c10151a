package app.writetag

import app.importrecord.WriteTagCoroutine
import com.solrilin.nfctools.ui.write.Record
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

/**
 * Removes records on the IO dispatcher.
 */
internal suspend fun deleteRecords(
    viewModel: WriteViewModel,
    records: List<Record>
) {
    val result = viewModel.repository
        .deleteRecords(records)
        .flowOn(Dispatchers.IO)
        .catch(WriteTagCoroutine(3, null, 5))

    // flowOn moves only the repository work to IO, so collecting stays on the caller's context.
    // Delete passes 0, insert 1 and update 2 to ResultCollector.
    result.collect(ResultCollector(viewModel, 0))
}
