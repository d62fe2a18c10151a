/*
 * Serializable intent extra naming the record type to open; a recordId of -1 means no stored
 * record.
 */
package com.solrilin.nfctools.ui.write.addrecord

import androidx.annotation.Keep
import app.nfc.write.RecordType
import java.io.Serializable

@Keep
data class AddRecordData(
    val recordId: Long = -1L,
    val recordAction: RecordType
) : Serializable
