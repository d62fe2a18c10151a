/*
 * Declares the data operations behind the tag and record screens: listing, fetching, inserting,
 * updating and deleting saved tags and records. Each operation wraps its outcome in a
 * NetworkResult and emits it through a Flow, and every write reports success as a Boolean.
 */
package com.solrilin.nfctools.data.repository

import com.solrilin.nfctools.data.NetworkResult
import com.solrilin.nfctools.data.local.entities.TagDBO
import com.solrilin.nfctools.data.model.SaveTagItem
import com.solrilin.nfctools.ui.read.ReadTagItem
import com.solrilin.nfctools.ui.write.Record
import kotlinx.coroutines.flow.Flow

interface WriteRepository {

    /**
     * Every method returns a cold flow that does its work when collected.
     */
    suspend fun getListTag(): Flow<NetworkResult<List<TagDBO>>>

    suspend fun getListRecord(): Flow<NetworkResult<List<Record>>>

    /**
     * Yields one saved tag, looked up by its id, as a SaveTagItem.
     */
    suspend fun getTagDetail(tagId: Long): Flow<NetworkResult<SaveTagItem>>

    suspend fun insertRecords(records: List<Record>): Flow<NetworkResult<Boolean>>

    suspend fun insertRecord(record: Record): Flow<NetworkResult<Boolean>>

    suspend fun getRecord(recordId: Long): Flow<NetworkResult<Record>>

    suspend fun updateRecord(record: Record): Flow<NetworkResult<Boolean>>

    /**
     * The caller supplies only a name and the read contents, never an id or a date.
     */
    suspend fun insertTag(tagName: String, readTagItem: ReadTagItem): Flow<NetworkResult<Boolean>>

    suspend fun deleteTags(tagIds: List<Long>): Flow<NetworkResult<Boolean>>

    suspend fun deleteRecords(recordIds: List<Long>): Flow<NetworkResult<Boolean>>

}
