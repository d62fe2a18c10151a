/*
 * Full-screen confirmation dialog whose message shows the count passed under EXTRA_NUMBER, or 0
 * when that argument is absent. Delete runs listener, if set, and then dismisses, while Cancel
 * only dismisses. The caller must therefore assign listener before the user taps Delete for the
 * delete to have any effect.
 */
package com.solrilin.nfctools.ui.savetag

import android.view.ViewGroup
import co.solvaza.library.views.base.CommonBaseDialogFragment
import com.solrilin.nfctools.R
import com.solrilin.nfctools.databinding.DialogConfirmDeleteBinding

class DeleteConfirmDialogFragment :
    CommonBaseDialogFragment<DialogConfirmDeleteBinding>(DialogConfirmDeleteBinding::class.java) {
    var listener: (() -> Unit)? = null

    override fun onStart() {
        super.onStart()
        dialog?.let {
            if (it.window == null) return@let
            it.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun setUpViews() {
        val numberItems = arguments?.getInt(EXTRA_NUMBER) ?: 0
        binding?.apply {
            txtContent.text = resources.getString(R.string.msg_content_confirm_delete, numberItems)

            txtCancel.setOnClickListener {
                dismiss()
            }

            txtDelete.setOnClickListener {
                listener?.invoke()
                dismiss()
            }
        }
    }

    companion object {
        const val EXTRA_NUMBER = "EXTRA_NUMBER"
    }
}
