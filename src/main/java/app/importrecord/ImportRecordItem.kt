/*
 * Holds the records gathered for import, empty by default.
 */
package app.importrecord

import com.solrilin.nfctools.ui.write.Record

data class ImportRecordItem(
    val records: List<Record> = mutableListOf()
)
