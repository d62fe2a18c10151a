/*
 * Holds the saved-tag list in tagState and publishes it through tagsLiveData and
 * tagsFilteredLiveData. loadTags streams repository results into TagResultCollector, and
 * deleteSelectedTags runs DeleteTagsCoroutine. Each job field keeps the latest launch, so a new
 * call cancels the one before it.
 */
package app.savetag

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solrilin.nfctools.data.repository.WriteRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class SaveTagViewModel(
    val writeRepository: WriteRepository
) : ViewModel() {
    var loadJob: Job? = null
    var filterJob: Job? = null
    var collectJob: Job? = null
    /**
     * A plain field read by getSelectedCount; writers set it before posting to the LiveData.
     */
    var tagState = TagListState()
    val tagsLiveData = MutableLiveData(tagState)
    /**
     * Starts with the same empty state as tagsLiveData.
     */
    val tagsFilteredLiveData = MutableLiveData(tagState)
    val eventLiveData = MutableLiveData<Boolean>()

    val selectAllFlag = ObservableBoolean(false)
    /** The search text typed in the search dialog. */
    val errorField = ObservableField<String>()

    fun getSelectedCount(): Int = tagState.saveTags.count { it.selected }

    fun loadTags() {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            writeRepository.getListTag()
                .flowOn(Dispatchers.IO)
                .catch {
                }
                .collect(TagResultCollector(this@SaveTagViewModel))
        }
    }

    /**
     * Deletes the selected tags; the rest become the new list once the delete went through.
     */
    fun deleteSelectedTags() {
        // The ids and the remaining list are captured before the launch, so later selection
        // changes do not alter this delete.
        val tagIds = tagState.saveTags.filter { it.selected }.map { it.id }
        val remaining = tagState.saveTags.filter { !it.selected }
        collectJob?.cancel()
        collectJob = viewModelScope.launch {
            DeleteTagsCoroutine(this@SaveTagViewModel, tagIds, remaining).run()
        }
    }

}
