package app.ads

import java.util.Date

/**
 * useStateChoose switches the row to selection mode, where selected drives the state icon.
 */
data class Item(
    val id: Long,
    val title: String,
    val date: Date,
    val useStateChoose: Boolean = false,
    val selected: Boolean = false
)
