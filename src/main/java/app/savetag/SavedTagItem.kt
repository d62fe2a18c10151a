/*
 * Wraps the saved tag list; of() and the no-argument default, an empty list, build instances.
 */
package app.savetag

import com.solrilin.nfctools.data.model.SaveTagItem

data class TagListState(val saveTags: List<SaveTagItem> = ArrayList()) {
    companion object {
        fun of(saveTags: List<SaveTagItem>) = TagListState(saveTags)
    }
}
