/*
 * Completes the save-name dialog. It reads the typed name and uses the hint text if the name is
 * empty. It then passes the name to the fragment's viewModel callback and closes the dialog.
 */
package app.store.ui

import android.view.View
import app.resources.StringResIds
import com.solrilin.nfctools.databinding.DialogSaveNameBinding
import com.solrilin.nfctools.ui.read.SaveNameDialogFragment

// Save button of the save-name dialog (ActionClickListener type 4)
class NameSaveClickListener(
    val binding: DialogSaveNameBinding,
    val self: SaveNameDialogFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        var strName: String = binding.edtName.text.toString()
        // An empty name falls back to the hint string, so the dialog always closes and
        // reports a name.
        if (strName.length == 0) {
            strName = self.resources.getString(StringResIds.msg_hint_name)
        }
        // If viewModel is null, the name is dropped, but the dialog still closes.
        self.viewModel?.invoke(strName)
        self.dismissAllowingStateLoss()
    }
}
