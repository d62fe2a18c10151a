/*
 * Starts saving the loaded tag under a name, and keeps at most one save job in the view model.
 * Each call cancels the previous job before it launches insertTagItem in viewModelScope.
 */
package app.tag

import androidx.lifecycle.viewModelScope
import com.solrilin.nfctools.ui.read.ReadTagDetailActivity
import kotlinx.coroutines.launch

/**
 * Saves the shown tag under [name] (case 10 of app.tasks.SwitchLambda).
 */
class SaveTagNameAction(
    private val activity: ReadTagDetailActivity,
    private val name: String
) : () -> Any? {
    override fun invoke(): Any? {
        val viewModel = activity.detailViewModel
        // The previous job, if any, is cancelled before anything else. This happens even when no
        // tag is loaded.
        viewModel.insertJob?.cancel(null)
        val tag = viewModel.statusData.value
        if (tag == null) {
            // With no loaded tag, false is posted as the save result and no save job is launched.
            viewModel.tagData.value = false
        } else {
            // Storing the job lets the next call cancel it. Because it runs in viewModelScope, it
            // is also cancelled when the view model is cleared.
            viewModel.insertJob = viewModel.viewModelScope.launch {
                insertTagItem(viewModel, name, tag)
            }
        }
        return Unit
    }
}
