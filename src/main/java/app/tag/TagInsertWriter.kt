package app.tag

import com.solrilin.nfctools.data.NetworkResult
import com.solrilin.nfctools.ui.read.ReadTagItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

@Suppress("UNCHECKED_CAST")
internal suspend fun insertTagItem(
    viewModel: WriteViewModel,
    tagUid: String,
    item: ReadTagItem
) {
    // Results reach SaveResultCollector, and the error handler is given the view model, unlike the
    // wrapper in the detail loader.
    viewModel.writeRepository.insertTag(tagUid, item)
        .flowOn(Dispatchers.IO)
        .catch(TagErrorHandler(viewModel, null, 0) as suspend FlowCollector<NetworkResult<Boolean>>.(Throwable) -> Unit)
        .collect(SaveResultCollector(viewModel))
}
