/*
 * Holds a repository and LiveData holders for tag data, results, state and status. Detail loading
 * runs in viewModelScope, so it stops when the model is cleared.
 */
package app.tag

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solrilin.nfctools.data.repository.WriteRepository
import com.solrilin.nfctools.ui.read.ReadTagItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class WriteViewModel(val writeRepository: WriteRepository) : ViewModel() {
    @JvmField val tagData = MutableLiveData<Any>()
    @JvmField val resultData = MutableLiveData<Any>()
    val stateData = MutableLiveData<Any>()
    val statusData = MutableLiveData<ReadTagItem>()

    /**
     * detailJob is set by loadTagDetail, insertJob by the save action; both stay null until then.
     */
    var detailJob: Job? = null
    var insertJob: Job? = null

    /**
     * The previous load is cancelled first, so only the latest tagId's flow keeps delivering.
     */
    fun loadTagDetail(tagId: Long) {
        detailJob?.cancel()
        // The call is qualified with its package so it reaches the top-level loader, not this
        // member.
        detailJob = viewModelScope.launch { app.tag.loadTagDetail(this@WriteViewModel, tagId) }
    }

    companion object
}
