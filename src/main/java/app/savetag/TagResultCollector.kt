/*
 * Turns each repository emission into the view model's tag state. A failure publishes an empty
 * list, loading changes nothing, and success maps stored rows to SaveTagItem objects and publishes
 * them sorted. Both tagsLiveData and tagsFilteredLiveData get the same state, so a new result
 * replaces any filtered view. tagState is set before posting because other code reads the field
 * directly.
 */
package app.savetag

import android.nfc.NdefMessage
import android.nfc.NdefRecord
import app.startup.AppUtils
import com.solrilin.nfctools.data.NetworkResult
import com.solrilin.nfctools.data.local.entities.ReadTagLocal
import com.solrilin.nfctools.data.local.entities.TagDBO
import com.solrilin.nfctools.data.model.SaveTagItem
import com.solrilin.nfctools.ui.read.ReadTagItem
import kotlinx.coroutines.flow.FlowCollector

/** Collects the tag list results into the [SaveTagViewModel]. */
class TagResultCollector(
    private val viewModel: SaveTagViewModel
) : FlowCollector<NetworkResult<List<TagDBO>>> {
    override suspend fun emit(value: NetworkResult<List<TagDBO>>) {
        when (value) {
            is NetworkResult.Failure -> {
                // A failed load clears the list instead of keeping the old rows.
                val tags = mutableListOf<SaveTagItem>()

                viewModel.tagState = TagListState.of(tags)
                viewModel.tagsLiveData.value = viewModel.tagState
                viewModel.tagsFilteredLiveData.value = viewModel.tagState
            }

            is NetworkResult.Loading -> {
                // The list stays as it is while loading.
            }

            is NetworkResult.Success -> {
                // Each row's stored JSON is parsed with Gson into a ReadTagLocal, and its NDEF
                // message is rebuilt as getTagDetail does. The items are sorted with TagComparator
                // before being published.
                val tags = value.data.map {
                    // Parsing runs on the collecting coroutine, since flowOn moves only the
                    // upstream flow to IO.
                    val local = AppUtils.createGson().fromJson(it.ndefMessageStr, ReadTagLocal::class.java)
                    // Each stored record's tnf, type, id and payload become a new NdefRecord, in
                    // the same order.
                    val message = NdefMessage(local.ndfMessage.mRecords.map { ndef ->
                        NdefRecord(ndef.tnf, ndef.type, ndef.id, ndef.payload)
                    }.toTypedArray())
                    // The rebuilt message and the tag fields go to ReadTagItem by position, so
                    // their order must match its constructor.
                    SaveTagItem(
                        id = it.id,
                        name = it.tagName,
                        date = it.date,
                        ReadTagItem(
                            message,
                            local.isWritable,
                            local.canMakeReadOnly,
                            local.size,
                            local.tagType,
                            local.serialNumber,
                            local.dataFormat,
                            local.atqa,
                            local.sak
                        ),
                    )
                }.sortedWith(TagComparator())

                viewModel.tagState = TagListState.of(tags)
                viewModel.tagsLiveData.value = viewModel.tagState
                viewModel.tagsFilteredLiveData.value = viewModel.tagState
            }
        }
    }
}
