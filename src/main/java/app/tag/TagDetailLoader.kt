/*
 * Collects a tag's detail flow into TagDetailCollector. The repository flow runs on IO, and
 * upstream errors are only printed, which ends collection.
 */
package app.tag

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

internal suspend fun loadTagDetail(
    viewModel: WriteViewModel,
    tagId: Long
) {
    viewModel.writeRepository.getTagDetail(tagId)
        .flowOn(Dispatchers.IO)
        .catch { it.printStackTrace() }
        .collect(TagDetailCollector(viewModel))
}
