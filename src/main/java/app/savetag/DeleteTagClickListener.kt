/*
 * Handles the delete dialog's buttons. Kind 0 dismisses the dialog. Any other kind opens a
 * non-cancelable confirmation dialog that gets the selected count under "EXTRA_NUMBER", and that
 * dialog's listener deletes the selection through the view model.
 */
package app.savetag

import android.os.Bundle
import android.view.View
import com.solrilin.nfctools.ui.savetag.DeleteConfirmDialogFragment
import com.solrilin.nfctools.ui.savetag.DeleteTagDialogFragment

/** Delete dialog click listeners — Cancel and Delete. */
class DeleteTagClickListener(private val fragment: DeleteTagDialogFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val dialog = fragment
        when (kind) {
            0 -> dialog.dismissAllowingStateLoss()
            else -> { val selected = dialog.viewModel.getSelectedCount()
                    // With nothing selected the click does nothing, so a confirmation is never
                    // shown for zero tags.
                    if (selected < 1) return
                    val confirmDeleteDialog = DeleteConfirmDialogFragment()
                    val bundle = Bundle()
                    bundle.putInt("EXTRA_NUMBER", selected)
                    confirmDeleteDialog.arguments = bundle
                    confirmDeleteDialog.isCancelable = false
                    // Confirming deletes the tags selected in this dialog.
                    confirmDeleteDialog.listener = { dialog.viewModel.deleteSelectedTags() }
                    // Shown through the child fragment manager, so it is nested under this dialog.
                    confirmDeleteDialog.show(dialog.childFragmentManager, confirmDeleteDialog.tag)
                }
        }
    }
}
