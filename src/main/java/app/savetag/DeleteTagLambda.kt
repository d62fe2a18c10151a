/*
 * Serves three delete-dialog callbacks, picked by kind. Kind 0 toggles the clicked tag's
 * selection. Kind 1 redraws the list and the Delete and select-all controls from a new state. Any
 * other kind runs the dialog's listener and dismisses the dialog when its argument is true. Kind 0
 * replaces the view model's tagState and posts it, and kind 1 reads its counts back from that same
 * field.
 */
package app.savetag

import app.adapter.RecyclerAdapter
import app.ads.SavedTagItem
import app.resources.StringResIds
import com.solrilin.nfctools.ui.savetag.DeleteTagDialogFragment

/** Delete dialog lambdas: item click, state, delete confirm. Single-arg. */
class DeleteTagLambda(private val fragment: DeleteTagDialogFragment, private val kind: Int) : ((Any) -> Unit) {
    override fun invoke(arg: Any) {
        val dialog = fragment
        when (kind) {
            0 -> { val item = arg as SavedTagItem

                val viewModel = dialog.viewModel
                // Builds a new list instead of editing in place; only the tag whose id matches the
                // clicked item flips, e.g. selected becomes unselected.
                val listTag = viewModel.tagState.saveTags.mapIndexed { _, it ->
                    if (it.id == item.tagId) {
                        it.copy(selected = !it.selected)
                    } else {
                        it
                    }
                }.toMutableList()

                // tagState is set before posting because getSelectedCount and the select-all check
                // read the field, not the LiveData value.
                viewModel.tagState = TagListState.of(listTag)
                viewModel.tagsLiveData.value = viewModel.tagState
            }
            1 -> { val state = arg as TagListState
                val binding = dialog.binding

                if (binding != null) {
                    // With three selected the button is enabled and reads the delete text plus "
                    // (3)"; with zero it is disabled and shows the plain text.
                    val numberSelected = dialog.viewModel.getSelectedCount()
                    binding.txtDelete.isEnabled = numberSelected > 0
                    if (numberSelected > 0) {
                        binding.txtDelete.text = dialog.getString(StringResIds.msg_delete) + " ($numberSelected)"
                    } else {
                        binding.txtDelete.text = dialog.getString(StringResIds.msg_delete)
                    }
                    // Select-all shows as selected when no tag is unselected, which also holds for
                    // an empty list.
                    binding.imgSelectAll.isSelected = dialog.viewModel.tagState.saveTags.none { !it.selected }
                }

                val result = state.saveTags.mapNotNull {
                    SavedTagItem(
                        tagId = it.id,
                        title = it.name,
                        date = it.date,
                        isEdit = true,
                        selected = it.selected,
                    )
                }

                binding?.recycler?.adapter?.let {
                    if (it is RecyclerAdapter) {
                        // The whole list is swapped and redrawn; an adapter of another type is
                        // left untouched.
                        it.items = result
                        it.notifyDataSetChanged()
                    }
                }
            }
            else -> { val confirmed = arg as Boolean
                    if (confirmed) { dialog.listener?.invoke(); dialog.dismissAllowingStateLoss() }
                }
        }
    }
}
