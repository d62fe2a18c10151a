/*
 * Makes the import screen's click listeners: kind 0 dispatches the import-records action, and any
 * other kind opens a dialog for the selected records.
 */
package app.importrecord

import android.os.Bundle
import android.view.View
import com.solrilin.nfctools.ui.importrecord.ImportDialogFragment
import com.solrilin.nfctools.ui.importrecord.ListImportRecordFragment

fun ImportRecordClickListener(fragment: ListImportRecordFragment, kind: Int): View.OnClickListener = when (kind) {
    0 -> View.OnClickListener { fragment.actionDispatcher.dispatch(ImportRecordsAction.INSTANCE) }
    else -> View.OnClickListener {
        val count = (fragment.viewModel.selectedIds.value?.size ?: 0)
        // With nothing selected (a null list counts as 0), the click does nothing. Otherwise a
        // non-cancelable dialog gets the count under EXTRA_NUMBER and uses the selected-records
        // import as its callback.
        if (count >= 1) {
            val dialog = ImportDialogFragment()
            dialog.arguments = Bundle().apply { putInt("EXTRA_NUMBER", count) }
            dialog.isCancelable = false
            dialog.callback = fragment.ImportSelectedAction(1)
            dialog.show(fragment.childFragmentManager, dialog.tag)
        }
    }
}
