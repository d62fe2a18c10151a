/*
 * Handles the delete-confirm dialog's buttons: kind 0 only dismisses it, and any other kind first
 * runs the dialog's listener, if set, then dismisses it.
 */
package app.savetag

import android.view.View
import com.solrilin.nfctools.ui.savetag.DeleteConfirmDialogFragment

/** Delete-confirm dialog buttons — Cancel/Delete. */
class DeleteConfirmClickListener(private val fragment: DeleteConfirmDialogFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val dialog = fragment
        when (kind) {
            0 -> dialog.dismissAllowingStateLoss()
            else -> { dialog.listener?.invoke(); dialog.dismissAllowingStateLoss() }
        }
    }
}
