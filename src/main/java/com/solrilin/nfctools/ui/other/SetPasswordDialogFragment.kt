/*
 * A bottom-sheet dialog for entering a password. Its close button dismisses it, and its save
 * button is handled by PasswordSaveClickListener, which gets both the view binding and this
 * fragment. Callers can set onPasswordSet before the dialog is shown.
 */
package com.solrilin.nfctools.ui.other

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solrilin.nfctools.databinding.DialogSetPasswordBinding
import app.importrecord.DismissDialogClickListener
import app.store.ui.PasswordSaveClickListener
import app.ui.sheet.BottomSheetShowListener

class SetPasswordDialogFragment : BottomSheetDialogFragment() {
    /**
     * Non-null only between onCreateView and the fragment's destruction, so each use goes through
     * a null-safe call.
     */
    var binding: DialogSetPasswordBinding? = null
    /**
     * Set by the caller; it stays null if no one assigns it.
     */
    var onPasswordSet: ((String) -> Any)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DialogSetPasswordBinding.inflate(inflater, container, false)
        return binding?.root
    }

    companion object {
    }

    override fun onStart() {

        // ADJUST_RESIZE makes the dialog shrink when the soft keyboard opens, so the password
        // field and save button stay visible.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // Set before super.onStart, because DialogFragment shows its dialog there, and a listener
        // attached afterwards would miss that first show.
        dialog?.setOnShowListener(BottomSheetShowListener(this@SetPasswordDialogFragment, 0))
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            imgClose.setOnClickListener(DismissDialogClickListener(this@SetPasswordDialogFragment))
            txtSave.setOnClickListener(PasswordSaveClickListener(this, this@SetPasswordDialogFragment))
        }

    }
}
