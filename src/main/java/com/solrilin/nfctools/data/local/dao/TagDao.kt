/*
 * Declares blocking Room queries on the tag table to insert or replace a tag, delete tags by id,
 * and read one tag or all tags.
 */
package com.solrilin.nfctools.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.solrilin.nfctools.data.local.entities.TagDBO

@Dao
interface TagDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTag(tagDBO: TagDBO)

    /**
     * Room expands the list into one bound parameter per id, so an empty list matches no row.
     */
    @Query("delete from tag where id in (:idList)")
    fun deleteTags(idList: List<Long>)

    @Query("SELECT * FROM tag WHERE id=:tagId")
    fun getTagDetail(tagId: Long): TagDBO

    @Query("SELECT * FROM tag")
    fun getListTag(): List<TagDBO>
}
