/*
 * Declares Room queries on the record table; all are blocking, and because the builder does not
 * allow main-thread queries, callers must run them off the main thread.
 */
package com.solrilin.nfctools.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.solrilin.nfctools.data.local.entities.RecordDBO

@Dao
interface RecordDao {

    /**
     * REPLACE deletes any row with the same primary key, then inserts the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRecord(recordDBO: RecordDBO)

    /**
     * Room binds one parameter per id; an empty list deletes nothing.
     */
    @Query("delete from record where id in (:idList)")
    fun deleteRecords(idList: List<Long>)

    @Query("SELECT * FROM record WHERE id=:recordId")
    fun getRecordDetail(recordId: Long): RecordDBO

    @Query("SELECT * FROM record")
    fun getListRecord(): List<RecordDBO>

    /**
     * Changes only contentStr; an id with no row updates nothing and raises no error.
     */
    @Query("update record set contentStr=:contentStr where id=:recordId")
    fun updateRecord(recordId: Long, contentStr: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRecords(recordDBO: List<RecordDBO>)
}
