/*
 * Deletes tags by id and feeds each repository result to a kind-0 TagsCollector.
 */
package app.savetag

import com.solrilin.nfctools.data.model.SaveTagItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

class DeleteTagsCoroutine(private val viewModel: SaveTagViewModel, private val tagIds: List<Long>, private val tags: List<SaveTagItem>) {
    suspend fun run() {
        // flowOn moves only the repository work to IO; the collector's LiveData writes stay on the
        // caller's dispatcher.
        viewModel.writeRepository.deleteTags(tagIds).flowOn(Dispatchers.IO).catch { }.collect(TagsCollector(0, viewModel, tags))
    }
}
