/*
 * Index 0 opens a cancelable tag search dialog as a child of the list fragment; any other index
 * dispatches ClearTagsAction to the fragment's view model.
 */
package app.importrecord

import android.view.View
import com.solrilin.nfctools.ui.importrecord.ListImportTagFragment
import com.solrilin.nfctools.ui.savetag.SearchTagDialogFragment

class ListImportTagClickListener(val fragment: ListImportTagFragment, val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val host = fragment
        when (index) {
            0 -> {
                val dialog = SearchTagDialogFragment()
                // Index 3 falls into ListImportTagLambda's else branch, so the search result is
                // read as a Number tag id and dispatched as TagDetailAction.
                dialog.listener = { ListImportTagLambda(host, 3).invoke(it) }
                dialog.isCancelable = true
                dialog.show(host.childFragmentManager, dialog.tag)
            }

            else -> {
                host.viewModel.dispatch(ClearTagsAction.INSTANCE)
            }
        }
    }
}
