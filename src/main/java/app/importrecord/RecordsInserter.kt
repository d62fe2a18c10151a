package app.importrecord

import P4.M_2
import P4.X_2
import S4.w_2
import com.solrilin.nfctools.ui.write.Record

suspend fun ImportRecordViewModel.RecordsInserter(records: List<Record>) {
    // Suspends until the insert flow completes; each result updates saveResult through
    // ResultCollector kind 0.
    w_2(M_2.G(repository.insertRecords(records), X_2.b), FlowErrorHandler(3, null, 1))
        .collect(ResultCollector(this, 0))
}
