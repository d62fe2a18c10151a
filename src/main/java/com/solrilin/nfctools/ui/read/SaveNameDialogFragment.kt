package com.solrilin.nfctools.ui.read

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solrilin.nfctools.databinding.DialogSaveNameBinding

class SaveNameDialogFragment : BottomSheetDialogFragment() {
    var binding: DialogSaveNameBinding? = null

    /**
     * Receives the typed name when Save is tapped; null makes Save do nothing. Save does not
     * dismiss the sheet itself.
     */
    var viewModel: ((String) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DialogSaveNameBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onStart() {
        // Resize mode lets the sheet move above the soft keyboard so the name field stays visible.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_MODE_ADJUST_RESIZE)
        // Registered before super.onStart(), which shows the dialog, so the sheet opens fully
        // expanded on its first show.
        dialog?.setOnShowListener {
            (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            imgClose.setOnClickListener { dismiss() }
            txtSave.setOnClickListener {
                // The text is passed as typed, including an empty string.
                viewModel?.invoke(edtFileName.text.toString())
            }
        }
    }

    companion object
}
