/*
 * Data for one record-type entry: icon, texts, its RecordType, and a premium flag that defaults to
 * false.
 */
package com.solrilin.nfctools.ui.write

import app.nfc.write.RecordType
import androidx.annotation.Keep

@Keep
data class RecordItem(
    val icon: Int,
    val title: String,
    val description: String,
    val action: RecordType,
    val premium: Boolean = false
)
