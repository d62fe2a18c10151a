/*
 * Room row for the tag table, storing a tag name with its NDEF message held as a string.
 */
package com.solrilin.nfctools.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

import java.util.Date

@Entity(tableName = "tag")
data class TagDBO(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L,
    val tagName: String,
    val ndefMessageStr: String,
    val date: Date = Date()
)
