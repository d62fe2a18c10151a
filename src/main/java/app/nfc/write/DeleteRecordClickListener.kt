/*
 * Handles the delete screen's buttons: type 0 goes back, and any other type asks for confirmation
 * before deleting the selected records.
 */
package app.nfc.write

import android.os.Bundle
import android.view.View
import com.solrilin.nfctools.ui.savetag.DeleteConfirmDialogFragment
import com.solrilin.nfctools.ui.write.DeleteRecordFragment

class DeleteRecordClickListener(
    val fragment: DeleteRecordFragment,
    val clickType: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (clickType) {
            0 -> fragment.viewModel.navigate(
                BackAction
            )
            else -> {
                val selectedCount = fragment.recordModel.getSelectedCount()
                // With nothing selected, no dialog opens.
                if (selectedCount < 1) return
                // The ids to delete are read when the user confirms, not when the dialog opens; a
                // null selection passes an empty list.
                DeleteConfirmDialogFragment().apply {
                    arguments = Bundle().apply {
                        // The dialog gets the selected count under EXTRA_NUMBER.
                        putInt("EXTRA_NUMBER", selectedCount)
                    }
                    // Back press and outside touches cannot dismiss the dialog.
                    isCancelable = false
                    // Confirming deletes the selected records.
                    listener = {
                        fragment.recordModel.deleteRecords(fragment.recordModel.selectedIds.value ?: emptyList())
                    }
                    show(fragment.childFragmentManager, tag)
                }
            }
        }
    }
}
