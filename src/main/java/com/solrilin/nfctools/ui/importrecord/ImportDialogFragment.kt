/*
 * A full-screen confirmation dialog whose message shows a count read from its arguments. Cancel
 * only dismisses it, while OK dismisses it and then runs the callback the caller may have set.
 */
package com.solrilin.nfctools.ui.importrecord

import android.view.ViewGroup
import co.solvaza.library.views.base.CommonBaseDialogFragment
import com.solrilin.nfctools.R
import com.solrilin.nfctools.databinding.DialogImportBinding

class ImportDialogFragment: CommonBaseDialogFragment<DialogImportBinding>(DialogImportBinding::class.java) {
    companion object {
        private const val EXTRA_NUMBER = "EXTRA_NUMBER"
    }

    var callback: (() -> Unit)? = null
    override fun setUpViews() {
        // The count falls back to 0 when there are no arguments, and Bundle.getInt also gives 0
        // for a missing key.
        val number = (arguments?.getInt(EXTRA_NUMBER) ?: 0)
        binding?.apply {
            txtContent.text = resources.getString(R.string.msg_content_import, number)
            txtCancel.setOnClickListener {
                this@ImportDialogFragment.dismiss()
            }
            txtOk.setOnClickListener {
                // The dialog is dismissed before the callback runs, so the callback runs with the
                // dialog already closing.
                this@ImportDialogFragment.dismiss()
                callback?.invoke()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            // The layout is set in onStart after super.onStart, when the dialog and its window
            // exist.
            if (it.window != null) {
                // on below line we are making our dialog as a full screen.
                val width = ViewGroup.LayoutParams.MATCH_PARENT
                val height = ViewGroup.LayoutParams.MATCH_PARENT
                dialog?.window?.setLayout(width, height)
            }
        }
    }
}
