/*
 * Declares the Room database holding the tag and record tables, with converters for Date and
 * RecordType columns, and hands out one DAO per table. Callers build it through buildDatabase and
 * then reach rows only through tagDao and recordDao.
 */
package com.solrilin.nfctools.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.solrilin.nfctools.data.local.DateConverter
import com.solrilin.nfctools.data.local.RecordTypeConverter
import com.solrilin.nfctools.data.local.dao.RecordDao
import com.solrilin.nfctools.data.local.dao.TagDao
import com.solrilin.nfctools.data.local.entities.RecordDBO
import com.solrilin.nfctools.data.local.entities.TagDBO

@Database(entities = [TagDBO::class, RecordDBO::class], version = 1, exportSchema = false)
@TypeConverters(DateConverter::class, RecordTypeConverter::class)
abstract class MyAppDatabase : RoomDatabase() {

    abstract fun tagDao(): TagDao

    abstract fun recordDao(): RecordDao

    companion object {

        fun buildDatabase(context: Context): MyAppDatabase {
            // Uses the application context so the database never holds an activity; each call
            // builds a new instance on the file tag.db, and no migrations are registered.
            return Room.databaseBuilder(
                context.applicationContext,
                MyAppDatabase::class.java, "tag.db"
            ).build()
        }
    }
}
