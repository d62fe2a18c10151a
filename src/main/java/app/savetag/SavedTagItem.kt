package app.savetag

import com.solrilin.nfctools.data.model.SaveTagItem

/**
 * This defaults to an empty list, so a fresh state holds no tags.
 */
data class SavedTagItem(val saveTags: List<SaveTagItem> = ArrayList())
