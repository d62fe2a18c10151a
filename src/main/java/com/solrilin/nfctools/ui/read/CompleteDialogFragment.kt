/*
 * A full-screen dialog that reports which tag operation has just finished. It reads a TagOperation
 * from its arguments, shows the matching title and message, and closes through
 * DialogCloseClickListener when OK is tapped.
 */
package com.solrilin.nfctools.ui.read

import android.os.Build
import android.view.ViewGroup
import co.solvaza.library.views.base.CommonBaseDialogFragment
import com.solrilin.nfctools.databinding.DialogCompleteBinding
import app.tag.DialogCloseClickListener
import app.tag.TagOperation
import app.resources.StringResIds

class CompleteDialogFragment : CommonBaseDialogFragment<DialogCompleteBinding>(DialogCompleteBinding::class.java) {
    override fun onStart() {
        super.onStart()
        // This runs after super.onStart has shown the dialog, so the window exists when it is
        // stretched to fill the screen.
        if (dialog != null && dialog?.window != null) dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun setUpViews() {
        binding?.apply {
            // From API 33 (TIRAMISU) the typed getSerializable is used; older releases use the
            // untyped call plus a safe cast. A missing argument or one of the wrong type becomes
            // COPY. For example, with no arguments the dialog shows the copy-complete text.
            val method: TagOperation =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getSerializable("EXTRA_DATA", TagOperation::class.java)
            }else {
                arguments?.getSerializable("EXTRA_DATA") as? TagOperation
            } ?: TagOperation.COPY

            // Each operation picks its own title and message pair from the string resources.
            when(method) {
                TagOperation.COPY -> {
                    txtContent.setText(resources.getString(StringResIds.msg_copy_complete_content))
                    txtTitle.setText(resources.getString(StringResIds.msg_copy_complete))
                }
                TagOperation.ERASE -> {
                    txtContent.setText(resources.getString(StringResIds.msg_erase_complete_content))
                    txtTitle.setText(resources.getString(StringResIds.msg_erase_complete))
                }
                TagOperation.SET_PASSWORD -> {
                    txtContent.setText(resources.getString(StringResIds.msg_set_password_complete_content))
                    txtTitle.setText(resources.getString(StringResIds.msg_set_password_complete))
                }
            }

            txtOk.setOnClickListener(DialogCloseClickListener(this@CompleteDialogFragment, 7))
        }
    }

    companion object {
    }
}
