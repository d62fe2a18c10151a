/*
 * Toggles every tag in the delete dialog at once. The select-all icon's current state decides the
 * new flag, and the whole list is rebuilt with that flag. The new state is then stored and
 * published through the view model.
 */
package app.store.ui

import android.view.View
import com.solrilin.nfctools.data.model.SaveTagItem
import com.solrilin.nfctools.databinding.DialogDeleteTagBinding
import com.solrilin.nfctools.ui.savetag.DeleteTagDialogFragment

// "Select all" of the delete-tags dialog (ActionClickListener type 6)
class SelectAllTagsClickListener(
    val fragment: DeleteTagDialogFragment,
    val binding: DialogDeleteTagBinding
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val viewModel = fragment.viewModel
        // If the icon is selected now, the tap clears every tag; otherwise the tap selects all of
        // them.
        val shouldSelect = !binding.imgSelectAll.isSelected
        // Each tag is copied with the new flag, so existing items are not changed.
        val tags = (viewModel.tagState.saveTags as Collection<SaveTagItem>).toMutableList()
        tags.forEachIndexed { index, item ->
            tags[index] = item.copy(selected = shouldSelect)
        }
        val newState = viewModel.tagState.copy(tags)
        // The field is set before the LiveData, so observers reading viewModel.tagState see
        // the new list.
        viewModel.tagState = newState
        viewModel.tagsLiveData.value = newState
    }
}
