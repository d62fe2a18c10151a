/*
 * Holds one saved tag: its id, name, save date, read contents and a selected flag that defaults to
 * false.
 */
package com.solrilin.nfctools.data.model

import androidx.annotation.Keep
import com.solrilin.nfctools.ui.read.ReadTagItem
import java.util.Date

@Keep
data class SaveTagItem(
    val id: Long,
    val name: String,
    val date: Date,
    val readTagItem: ReadTagItem,
    val selected: Boolean = false
)
