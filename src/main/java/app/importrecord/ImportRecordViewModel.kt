package app.importrecord

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solrilin.nfctools.data.repository.WriteRepository
import kotlinx.coroutines.Job

class ImportRecordViewModel(val repository: WriteRepository) : ViewModel() {

    var state: ImportRecordItem = ImportRecordItem()
    val stateLiveData = MutableLiveData(state)
    val resultLiveData = MutableLiveData<Unit>()

    val selectedIds = MutableLiveData<List<Long>>()

    val eventLiveData = MutableLiveData<Boolean>()

    var pendingJob: Job? = null
    /**
     * importJob is cancelled and replaced on each import, so only the latest launch keeps running.
     */
    var importJob: Job? = null
}
