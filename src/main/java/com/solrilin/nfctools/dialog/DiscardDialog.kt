/*
 * Shows a dialog that asks the user to confirm a discard: Cancel only dismisses it, while Discard
 * runs onDiscard and then dismisses. The view is inflated in onCreateView and kept in binding.
 * onStart runs once the dialog exists, makes it cancelable by Back or by an outside touch, and
 * sets its window size and background.
 */
package com.solrilin.nfctools.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.resources.DrawableRes
import com.solrilin.nfctools.databinding.DialogDiscardBinding

/**
 * onDiscard has an empty default, so a dialog built without it simply closes when Discard is
 * pressed.
 */
class DiscardDialog(
    private val onDiscard: () -> Unit = {},
    ) : DialogFragment() {
    private var binding: DialogDiscardBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogDiscardBinding.inflate(inflater, container, false)
        binding?.cancelButton?.setOnClickListener {
            dismiss()
        }
        binding?.discardButton?.setOnClickListener {
            onDiscard()
            dismiss()
        }
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
        if (dialog?.window != null) {
            val width = context?.resources?.displayMetrics?.widthPixels ?: 0
            // For example, a screen 1080 px wide gives a dialog 864 px wide.
            val dialogWidth = (width * 0.8).toInt() // Width is 80% of screen
            val dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT // Height is WRAP_CONTENT
            dialog?.window?.setLayout(dialogWidth, dialogHeight)
            dialog?.window?.setBackgroundDrawableResource(DrawableRes.bg_discard_dialog)
        }
    }

    companion object {
        val defaultFlag = 0
    }
}
