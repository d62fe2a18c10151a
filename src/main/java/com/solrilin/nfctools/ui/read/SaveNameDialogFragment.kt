/*
 * A bottom sheet that asks for a name. The view is inflated in onCreateView, and onViewCreated
 * connects the close and save buttons. Save is handled by NameSaveClickListener, which gets both
 * the binding and this fragment. The opener has to set viewModel before the sheet is shown, so the
 * typed name has somewhere to go.
 */
package com.solrilin.nfctools.ui.read

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.store.ui.NameSaveClickListener
import com.solrilin.nfctools.databinding.DialogSaveNameBinding

class SaveNameDialogFragment : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView and null before it; the binding?. calls skip their work while it is
     * null.
     */
    var binding: DialogSaveNameBinding? = null

    /**
     * Receives the typed name when Save is tapped (the hint text when it is empty); Save then
     * dismisses the sheet.
     */
    var viewModel: ((String) -> Any)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DialogSaveNameBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onStart() {
        // Resize mode makes the window shrink when the keyboard opens, so the name field stays
        // above it.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // The listener is set before super.onStart, which shows the dialog, so it is in place when
        // the show event fires. It opens the sheet fully expanded instead of at its collapsed
        // height.
        dialog?.setOnShowListener {
            (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            // Closing dismisses without calling viewModel, so no name is passed on.
            imgClose.setOnClickListener { dismiss() }
            txtSave.setOnClickListener(NameSaveClickListener(this, this@SaveNameDialogFragment))
        }
    }

    companion object
}
