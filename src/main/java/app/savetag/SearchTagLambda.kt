/*
 * Serves the search dialog's two callbacks. Kind 0 passes the clicked tag's id to the dialog's
 * listener and closes the dialog. Any other kind turns a TagListState into list rows and shows
 * them.
 */
package app.savetag

import android.view.View
import app.adapter.RecyclerAdapter
import app.ads.SavedTagItem
import com.solrilin.nfctools.ui.savetag.SearchTagDialogFragment

/** Search dialog lambdas: tag click and search-query results. Single-arg. */
class SearchTagLambda(private val fragment: SearchTagDialogFragment, private val kind: Int) : ((Any) -> Unit) {
    override fun invoke(arg: Any) {
        val dialog = fragment
        when (kind) {
            0 -> { val item = arg as SavedTagItem
                // The dialog is dismissed even when no listener is set.
                val listener = dialog.listener; if (listener != null) listener.invoke(item.tagId); dialog.dismissAllowingStateLoss() }
            else -> { val listTag = (arg as TagListState).saveTags
                    val result = mutableListOf<SavedTagItem>()
                    for (item in listTag) {
                        // Rows are built with isEdit false, unlike the delete dialog's rows, and
                        // keep each tag's selected flag.
                        result.add(
                            SavedTagItem(
                                tagId = item.id,
                                title = item.name,
                                date = item.date,
                                isEdit = false,
                                selected = item.selected,
                            )
                        )
                    }
                    val binding = dialog.binding
                    if (binding != null) {
                        // The empty view shows only when no tag matched, e.g. a query with zero
                        // hits.
                        binding.linearEmpty.visibility = if (result.isEmpty()) View.VISIBLE else View.GONE

                        binding.recycler.adapter?.let {
                            if (it is RecyclerAdapter) {
                                it.items = result
                        it.notifyDataSetChanged()
                            }
                        }
                    }
                }
        }
    }
}
