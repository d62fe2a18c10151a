package app.importrecord

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solrilin.nfctools.data.model.SaveTagItem
import com.solrilin.nfctools.data.repository.WriteRepository
import kotlinx.coroutines.Job

class ImportRecordViewModel(val repository: WriteRepository) : ViewModel() {

    var state: ImportRecordItem = ImportRecordItem()
    val stateLiveData = MutableLiveData(state)
    val resultLiveData = MutableLiveData<Unit>()

    val selectedIds = MutableLiveData<List<Long>>()

    /** The saved tag whose records are offered for import. */
    @JvmField val eventLiveData = MutableLiveData<SaveTagItem>()

    /** true once the chosen records were imported, false when that failed. */
    val saveResult = MutableLiveData<Boolean>()

    var pendingJob: Job? = null
    /**
     * importJob is cancelled and replaced on each import, so only the latest launch keeps running.
     */
    var importJob: Job? = null
}
