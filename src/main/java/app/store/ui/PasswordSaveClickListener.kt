/*
 * Passes a non-empty password from the set-password dialog to its onPasswordSet callback, then
 * closes the dialog.
 */
package app.store.ui

import android.view.View
import com.solrilin.nfctools.databinding.DialogSetPasswordBinding
import com.solrilin.nfctools.ui.other.SetPasswordDialogFragment

// Save button of the set-password dialog (ActionClickListener type 3)
class PasswordSaveClickListener(
    val binding: DialogSetPasswordBinding,
    val self: SetPasswordDialogFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The text is not trimmed, so a password made only of spaces counts as non-empty.
        val strPassword: String = binding.edtPassword.text.toString()
        // An empty password leaves the dialog open and calls no callback.
        if (strPassword.isNotEmpty()) {
            self.onPasswordSet?.invoke(strPassword)
            // If onPasswordSet is null, the dialog still closes.
            self.dismissAllowingStateLoss()
        }
    }
}
