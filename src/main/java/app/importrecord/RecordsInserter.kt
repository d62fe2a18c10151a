package app.importrecord

import com.solrilin.nfctools.ui.write.Record
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

suspend fun ImportRecordViewModel.RecordsInserter(records: List<Record>) {
    // Suspends until the insert flow completes; each result updates saveResult through
    // ImportResultCollector (ResultCollector kind 0).
    repository.insertRecords(records).flowOn(Dispatchers.IO).catch { it.printStackTrace() }
        .collect(ImportResultCollector(this))
}
