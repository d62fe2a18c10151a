package app.ads

import java.util.Date

/**
 * isEdit switches the row to selection mode, where selected drives the state icon.
 */
data class SavedTagItem(
    val tagId: Long,
    val title: String,
    val date: Date,
    val isEdit: Boolean = false,
    val selected: Boolean = false
)
