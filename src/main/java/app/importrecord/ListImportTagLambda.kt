/*
 * Turns list-screen events into view-model actions or redraws: a tapped SavedTagItem and a numeric
 * tag id both dispatch TagDetailAction, while a refresh flag and a TagListState both redraw
 * through showTags. Each branch casts the argument to the type it expects, so a mismatched
 * argument throws ClassCastException.
 */
package app.importrecord

import app.ads.SavedTagItem
import app.savetag.TagListState
import com.solrilin.nfctools.ui.importrecord.ListImportTagFragment

// Callback shared by the list screen; index selects how the argument is handled.
class ListImportTagLambda(val fragment: ListImportTagFragment, val index: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (index) {
            0 -> {
                val item = p1 as SavedTagItem
                fragment.viewModel.dispatch(TagDetailAction(item.tagId))
                return Unit
            }

            1 -> {
                // Only true refreshes: native ads are cleared, then the list is redrawn from the
                // last tags value; false does nothing, and a null LiveData value skips the redraw.
                val refresh = p1 as Boolean
                if (refresh) {
                    fragment.nativeAds.clear()
                    val state = fragment.saveTagViewModel.tagsLiveData.value
                    if (state != null) {
                        fragment.showTags(state.saveTags)
                    }
                }
                return Unit
            }

            2 -> {
                fragment.showTags((p1 as TagListState).saveTags)
                return Unit
            }

            else -> {
                // Any Number is accepted and widened, for example Int 7 becomes 7L before
                // dispatch.
                val tagId = (p1 as Number).toLong()
                fragment.viewModel.dispatch(TagDetailAction(tagId))
                return Unit
            }
        }
    }
}
