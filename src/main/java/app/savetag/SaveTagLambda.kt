/*
 * Routes the saved-tags fragment's callbacks by kind. Kind 0 and the else branch dispatch a
 * SaveTagEvent for a tag id. Kind 1 dispatches SaveCrown, kind 2 reacts to premium state, kind 3
 * redraws from a TagListState, and kind 4 reloads the tags when it gets true.
 */
package app.savetag

import android.view.View
import app.ads.SavedTagItem
import com.solrilin.nfctools.ui.savetag.SaveTagFragment

/** SaveTag-fragment callbacks/lambdas: tag click, list update, premium state. Single-arg. */
class SaveTagLambda(private val fragment: SaveTagFragment, private val kind: Int) : ((Any) -> Unit) {
    override fun invoke(arg: Any) {
        val dialog = fragment
        when (kind) {
            0 -> { val tagItem = arg as SavedTagItem
                            val searchViewModel = dialog.searchViewModel
                            searchViewModel.dispatch(SaveTagEvent(tagItem.tagId))
                        }
            1 -> { val searchViewModel = dialog.searchViewModel
                            searchViewModel.dispatch(SaveCrown)
                        }
            2 -> { val premium = arg as Boolean
                val binding = dialog.binding
                // The premium animation shows only when premium is false.
                binding?.lottiePremium?.visibility = if (!premium) View.VISIBLE else View.GONE
                if (premium) {
                    // nativeAds is cleared before updateItems so the rebuild runs without them; a
                    // null tagsLiveData value skips the rebuild.
                    dialog.nativeAds.clear()
                    val listTag = dialog.tagViewModel.tagsLiveData.value
                    if (listTag != null) {
                        SaveTagFragment.updateItems(dialog, listTag.saveTags)
                    }
                }
            }
            3 -> { val listTag = (arg as TagListState).saveTags
                SaveTagFragment.updateItems(dialog, listTag)
            }
            4 -> { val state = arg as Boolean
                if (state) {
                    dialog.tagViewModel.loadTags()
                }
            }
            else -> { val tagId = (arg as Number).toLong()
                            val searchViewModel = dialog.searchViewModel
                            searchViewModel.dispatch(SaveTagEvent(tagId))
                        }
        }
    }
}
