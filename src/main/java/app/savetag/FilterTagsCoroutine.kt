/*
 * Waits 300 ms, then posts to tagsFilteredLiveData the tags whose names contain the query,
 * ignoring case under English rules.
 */
package app.savetag

import com.solrilin.nfctools.data.model.SaveTagItem
import kotlinx.coroutines.delay
import java.util.Locale

/** Filters the tag list by the typed query. */
suspend fun filterTags(viewModel: SaveTagViewModel, query: String) {
    // If the caller is cancelled during the wait, nothing is posted.
    delay(300)
    val filteredLiveData = viewModel.tagsFilteredLiveData
    val tags = viewModel.tagState.saveTags
    val result = ArrayList<SaveTagItem>()
    for (item in tags) {
        // An empty query keeps every tag; "Ta" matches "my tag".
        if (item.name.lowercase(Locale.ENGLISH)
                .contains(query.lowercase(Locale.ENGLISH)) || query.isEmpty()
        ) {
            result.add(item)
        }
    }
    filteredLiveData.value = TagListState(result)
}
