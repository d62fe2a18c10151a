package com.solrilin.nfctools.data.repository

import com.solrilin.nfctools.ui.read.ReadTagItem
import com.solrilin.nfctools.ui.write.Record

interface WriteRepository {

    /**
     * Every method suspends and returns Unit, so callers get no result value from these calls.
     */
    suspend fun getListTag()

    suspend fun getListRecord()

    suspend fun getTagDetail(tagId: Long)

    suspend fun insertRecords(records: List<Record>)

    suspend fun insertRecord(record: Record)

    suspend fun getRecord(recordId: Long)

    suspend fun updateRecord(record: Record)

    suspend fun insertTag(tagName: String, readTagItem: ReadTagItem)

    suspend fun deleteTags(tagIds: List<Long>)

    suspend fun deleteRecords(recordIds: List<Long>)

}
