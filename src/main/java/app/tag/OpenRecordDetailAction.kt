/*
 * Shows one NDEF record in a cancelable detail dialog. The record, and whether the host tag is
 * saved, are passed as arguments. A ReadTagDetailAction with code 1 is attached as the dialog's
 * pendingHolder.
 */
package app.tag

import android.os.Bundle
import com.solrilin.nfctools.ui.read.ReadTagDetailActivity
import com.solrilin.nfctools.ui.read.RecordDetailDialogFragment

/**
 * Opens the record detail dialog for [item] over [activity] (case 9 of app.tasks.SwitchLambda).
 */
class OpenRecordDetailAction(
    private val activity: ReadTagDetailActivity,
    private val item: RecordDetailDialogItem
) : () -> Any? {
    override fun invoke(): Any? {
        val record = item.ndefRecord
        // A tagId of -1 marks a tag that is not saved, and the dialog receives this as
        // EXTRA_IS_SAVED.
        val isSaved = activity.tagId != -1L
        val recordDetailDialog = RecordDetailDialogFragment()
        val bundle = Bundle()
        // The record is stored under the key "data", and the dialog has to read the same key.
        bundle.putParcelable("data", record)
        bundle.putBoolean("EXTRA_IS_SAVED", isSaved)
        recordDetailDialog.arguments = bundle
        recordDetailDialog.pendingHolder = ReadTagDetailAction(activity, 1)
        recordDetailDialog.isCancelable = true
        recordDetailDialog.show(activity.supportFragmentManager, recordDetailDialog.tag)
        return Unit
    }
}
