package app.savetag

import app.startup.AppUtils
import com.solrilin.nfctools.data.NetworkResult
import com.solrilin.nfctools.data.local.entities.TagDBO
import com.solrilin.nfctools.data.model.SaveTagItem
import com.solrilin.nfctools.ui.read.ReadTagItem
import kotlinx.coroutines.flow.FlowCollector

/** Collects the tag list results into the [SaveTagViewModel]. */
class TagResultCollector(
    private val viewModel: SaveTagViewModel
) : FlowCollector<NetworkResult<List<TagDBO>>> {
    /**
     * Each result from the tag list flow replaces the screen state. Loading leaves the current
     * list in place.
     */
    override suspend fun emit(value: NetworkResult<List<TagDBO>>) {
        when (value) {
            is NetworkResult.Failure -> {
                // On failure the list becomes empty, so no earlier tags stay on screen.
                val tags = mutableListOf<SaveTagItem>()

                viewModel.tagState = TagListState.of(tags)
                viewModel.tagsLiveData.value = viewModel.tagState
                viewModel.tagsFilteredLiveData.value = viewModel.tagState
            }

            is NetworkResult.Loading -> {
                // The list stays as it is while loading.
            }

            is NetworkResult.Success -> {
                // Each row's stored NDEF JSON is parsed with Gson into a ReadTagItem. The items
                // are sorted with TagComparator before being published.
                val tags = value.data.map {
                    SaveTagItem(
                        id = it.id,
                        name = it.tagName,
                        date = it.date,
                        AppUtils.createGson().fromJson(it.ndefMessageStr, ReadTagItem::class.java),
                    )
                }.sortedWith(TagComparator())

                // The full list and the filtered list are reset together, so any active search
                // filter is dropped when new data arrives.
                viewModel.tagState = TagListState.of(tags)
                viewModel.tagsLiveData.value = viewModel.tagState
                viewModel.tagsFilteredLiveData.value = viewModel.tagState
            }
        }
    }
}
