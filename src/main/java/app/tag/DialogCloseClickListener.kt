/*
 * Closes whichever read-screen dialog created the listener. The id given at construction chooses
 * the fragment type that owner is cast to. For id 10 it also runs the dialog's callback.
 */
package app.tag

import android.view.View
import com.solrilin.nfctools.ui.read.CompleteDialogFragment
import com.solrilin.nfctools.ui.read.DeviceNotSupportDialogFragment
import com.solrilin.nfctools.ui.read.InformationDialogFragment
import com.solrilin.nfctools.ui.read.ReadyScanDialogFragment
import com.solrilin.nfctools.ui.read.SaveNameDialogFragment
import com.solrilin.nfctools.ui.savetag.SearchTagDialogFragment

/**
 * Close buttons of the read dialogs (cases 7 to 12 of app.importrecord.ViewClickDispatcher).
 */
class DialogCloseClickListener(private val owner: Any, private val id: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // owner must be of the type its id names, or the cast throws ClassCastException. Any id
        // outside 7 to 11 falls to else and is treated as a SearchTagDialogFragment.
        when (id) {
            7 -> {
                (owner as CompleteDialogFragment).dismissAllowingStateLoss()
            }

            8 -> {
                (owner as DeviceNotSupportDialogFragment).dismissAllowingStateLoss()
            }

            9 -> {
                (owner as InformationDialogFragment).dismissAllowingStateLoss()
            }

            10 -> {
                val dialog = owner as ReadyScanDialogFragment
                // The callback runs before the dialog is dismissed and is skipped when null.
                dialog.callback?.invoke()
                dialog.dismissAllowingStateLoss()
            }

            11 -> {
                (owner as SaveNameDialogFragment).dismissAllowingStateLoss()
            }

            else -> {
                (owner as SearchTagDialogFragment).dismissAllowingStateLoss()
            }
        }
    }
}
