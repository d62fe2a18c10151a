/*
 * Index 0 dismisses the import dialog without acting; any other index runs the dialog's optional
 * callback first and then dismisses it. dismissAllowingStateLoss lets a click arriving after state
 * save close the dialog without throwing.
 */
package app.importrecord

import android.view.View
import com.solrilin.nfctools.ui.importrecord.ImportDialogFragment

class ImportDialogClickListener(val fragment: ImportDialogFragment, val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val dialog = fragment
        when (index) {
            0 -> {
                dialog.dismissAllowingStateLoss()
            }

            else -> {
                dialog.callback?.invoke()
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}
