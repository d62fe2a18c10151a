/*
 * Holds a list of records and a list of selected ids, and starts repository work in
 * viewModelScope. Each operation cancels its own previous job before launching, so only the newest
 * call of each kind keeps running, while different kinds may overlap. Repository flows run on the
 * IO dispatcher, and their collectors write the LiveData fields from viewModelScope. The selection
 * is kept apart from the record list, so a reload does not drop ids that are no longer present.
 */
package app.writetag

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.startup.AppUtils
import com.solrilin.nfctools.data.repository.WriteRepository
import com.solrilin.nfctools.ui.write.Record
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class WriteViewModel(writeRepository: WriteRepository) : ViewModel() {
    val repository = writeRepository
    /**
     * Lets callers read the current list synchronously; RecordsResultCollector sets this field and
     * writeTagItemLive together.
     */
    var writeTagItem = WriteTagItem()
    val writeTagItemLive = MutableLiveData(writeTagItem)

    /**
     * There is one handle per operation kind, and each launch cancels only the handle of its own
     * kind.
     */
    private var loadJob: Job? = null
    private var recordJob: Job? = null
    private var insertJob: Job? = null
    private var updateJob: Job? = null
    private var pendingJob: Job? = null

    /** true once an insert or update went through, false when it failed. */
    val statusLive = MutableLiveData<Boolean?>()
    /** true once a delete went through, false when it failed. */
    val errorLive = MutableLiveData<Boolean?>()
    /**
     * Holds null until the first selection call, and getSelectedCount counts that as zero.
     */
    val selectedIds = MutableLiveData<List<Long>>()
    /** The record loadRecord found; null when the load failed. */
    @JvmField val successLive = MutableLiveData<Record?>()


    fun loadRecords() {
        // Cancelling the earlier load stops it from delivering a slower, older list after this
        // one.
        loadJob?.cancel(null)
        loadJob = viewModelScope.launch {
            val r1 = repository.getListRecord()
            val r2 = r1.flowOn(Dispatchers.IO)
            // catch sees only upstream exceptions. After one, the collector is not called, so
            // writeTagItem keeps its previous list, unlike a Failure result, which empties it.
            val r3 = r2.catch {
                AppUtils.logDebug("errorMessage: ${it.message}", "WriteTag")
                it.printStackTrace()
            }
            r3.collect(RecordsResultCollector(this@WriteViewModel))
        }
    }

    fun loadRecord(id: Long) {
        recordJob?.cancel(null)
        recordJob = viewModelScope.launch {
            val r1 = repository.getRecord(id)
            val r2 = r1.flowOn(Dispatchers.IO)
            val r3 = r2.catch {
                it.printStackTrace()
                // Unlike loadRecords, an exception here publishes null, so observers of
                // successLive learn the lookup failed.
                successLive.value = null
            }
            r3.collect(StatusCollector(this@WriteViewModel))
        }
    }

    fun insertRecord(record: Record) {
        insertJob?.cancel(null)
        insertJob = viewModelScope.launch {
            val result = repository
                .insertRecord(record)
                .flowOn(Dispatchers.IO)
                .catch { it.printStackTrace() }
            // Passes the tag 1 to ResultCollector; updateRecord passes 2 and the delete path
            // passes 0.
            result.collect(ResultCollector(this@WriteViewModel, 1))
        }
    }

    fun updateRecord(record: Record) {
        updateJob?.cancel(null)
        updateJob = viewModelScope.launch {
            val result = repository
                .updateRecord(record)
                .flowOn(Dispatchers.IO)
                .catch { it.printStackTrace() }

            result.collect(ResultCollector(this@WriteViewModel, 2))
        }
    }

    /**
     * Compares only the counts, not the ids. For example, 3 records with 3 selected ids gives
     * true, while an empty list with no selection gives false.
     */
    val hasAllSelected get() = getSelectedCount() > 0 && getSelectedCount() == writeTagItem.records.size

    fun selectAll(select: Boolean) {
        if (select)
            // The selection becomes every id of the current list, in list order.
            selectedIds.value = writeTagItem.records.map { it.id }
        else
            selectedIds.value = arrayListOf()

    }

    fun toggleSelection(id: Long) {
        // Edits a copy, so the previously published list is not changed in place. For example,
        // from [4, 7], toggling 7 gives [4] and toggling 9 gives [4, 7, 9].
        val current = selectedIds.value?.toMutableList() ?: mutableListOf()
        if (current.contains(id)) {
            current.remove(id)
        } else {
            current.add(id)
        }
        // This uses the value setter, so the call must come from the main thread.
        selectedIds.value = current

    }

    fun deleteRecords(recordIds: List<Long>) {
        // Only an earlier delete is cancelled; loads, inserts and updates keep running.
        pendingJob?.cancel(null)
        pendingJob = viewModelScope.launch {
            // The call resolves to the top-level deleteRecords, because this member takes only the
            // list and does not match two arguments.
            deleteRecords(this@WriteViewModel, recordIds)
        }
    }

    fun getSelectedCount(): Int {
        return (selectedIds.value?.size ?: 0)
    }


}
