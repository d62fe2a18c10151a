/*
 * Room row for the record table; an id left at 0 is generated on insert, and date defaults to
 * creation time.
 */
package com.solrilin.nfctools.data.local.entities

import app.nfc.write.RecordType

import androidx.room.Entity
import androidx.room.PrimaryKey

import java.util.Date

@Entity(tableName = "record")
data class RecordDBO(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L,
    val type: RecordType,
    val contentStr: String,
    val date: Date = Date()
)
