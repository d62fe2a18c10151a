/*
 * A full-screen dialog asking the user to bring a tag close. Its title and message are chosen from
 * an NfcAction passed under the "EXTRA_DATA" argument. setUpViews reads that argument, defaulting
 * to READ, and fills the texts through updateForAction. updateForAction can also be called later
 * to switch the texts to another action. getInstance stores the callback on the instance as a
 * plain property rather than in the arguments, so a fragment recreated by the system has no
 * callback unless it is set again.
 */
package com.solrilin.nfctools.ui.read

import android.os.Build
import android.view.ViewGroup
import app.resources.StringResIds
import app.tag.DialogCloseClickListener
import app.tag.NfcAction
import co.solvaza.library.views.base.CommonBaseDialogFragment
import com.solrilin.nfctools.databinding.DialogReadyScanBinding

class ReadyScanDialogFragment : CommonBaseDialogFragment<DialogReadyScanBinding>(
    DialogReadyScanBinding::class.java
) {

    /**
     * Null until set by getInstance or by the caller, and not kept across fragment recreation.
     */
    var callback: (() -> Unit)? = null

    override fun setUpViews() {

        // binding is nullable here; when it is null, no texts or listeners are set.
        binding?.run {
            // On API 33 and above, the typed getSerializable reads the action. Older versions cast the
            // "EXTRA_DATA" serializable. Missing arguments, a missing value or a wrong type all
            // fall back to READ.
            val actionData = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getSerializable("EXTRA_DATA", NfcAction::class.java)
            } else {
                (arguments?.getSerializable("EXTRA_DATA")) as? NfcAction
            })
                ?: NfcAction.READ
            updateForAction(actionData)
            // Cancel runs the callback, which ends the scan, before the dialog closes.
            txtCancel.setOnClickListener(DialogCloseClickListener(this@ReadyScanDialogFragment, 10))
        }
    }

    /**
     * COPY and PASTE get their own titles and every other listed action shares the
     * msg_ready_to_scan title. An action not listed leaves the current texts unchanged, and
     * nothing happens while binding is null.
     */
    fun updateForAction(readyToAction: NfcAction) {
        binding?.run {
            when (readyToAction) {
                NfcAction.COPY -> {
                    txtContent.text = resources.getString(StringResIds.msg_ready_scan_copy_content)
                    txtTitle.text = resources.getString(StringResIds.msg_ready_to_copy)
                }

                NfcAction.READ -> {
                    txtContent.text = resources.getString(StringResIds.msg_ready_scan_read_content)
                    txtTitle.text = resources.getString(StringResIds.msg_ready_to_scan)
                }

                NfcAction.WRITE -> {
                    txtContent.text = resources.getString(StringResIds.msg_ready_scan_write_content)
                    txtTitle.text = resources.getString(StringResIds.msg_ready_to_scan)
                }

                NfcAction.PASTE -> {
                    txtContent.text = resources.getString(StringResIds.msg_ready_scan_paste_content)
                    txtTitle.text = resources.getString(StringResIds.msg_ready_to_paste)
                }

                NfcAction.ERASE -> {
                    txtContent.text = resources.getString(StringResIds.msg_ready_scan_erase_content)
                    txtTitle.text = resources.getString(StringResIds.msg_ready_to_scan)
                }

                NfcAction.SET_PASSWORD -> {
                    txtContent.text =
                        resources.getString(StringResIds.msg_ready_scan_set_password_content)
                    txtTitle.text = resources.getString(StringResIds.msg_ready_to_scan)
                }

                NfcAction.REMOVE_PASSWORD -> {
                    txtContent.text =
                        resources.getString(StringResIds.msg_ready_scan_set_password_content)
                    txtTitle.text = resources.getString(StringResIds.msg_ready_to_scan)
                }

                // Uses the same texts as a normal READ.
                NfcAction.READ_AT_LAUNCH -> {
                    txtContent.text = resources.getString(StringResIds.msg_ready_scan_read_content)
                    txtTitle.text = resources.getString(StringResIds.msg_ready_to_scan)
                }

                else -> {}
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists only after super.onStart, and there may be none at all. The
        // size is set here, with MATCH_PARENT in both directions, so the dialog fills the screen.
        if (dialog?.window != null) {
            dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    companion object {
        /**
         * Creates a dialog with no arguments, which therefore shows the READ texts unless
         * arguments are set before it is shown.
         */
        fun getInstance(callback: () -> Unit): ReadyScanDialogFragment {
            return ReadyScanDialogFragment().apply {
                this.callback = callback
            }
        }
    }
}
