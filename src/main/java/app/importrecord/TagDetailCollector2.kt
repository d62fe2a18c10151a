/*
 * Loads a tag's detail on the IO dispatcher and prints upstream errors. It suspends until
 * TagDetailCollector has consumed every emission.
 */
package app.importrecord

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

suspend fun ImportRecordViewModel.TagDetailCollector2(
    tagId: Long
) {
    repository.getTagDetail(tagId).flowOn(Dispatchers.IO).catch { it.printStackTrace() }
        .collect(TagDetailCollector(this))
}
