/*
 * Full-screen dialog built from the no-connection binding layout, with no listeners. Its show()
 * adds it to the given manager through a state-loss-tolerant transaction instead of the default
 * path.
 */
package com.solrilin.nfctools.ui

import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import co.solvaza.library.views.base.CommonBaseDialogFragment

import com.solrilin.nfctools.databinding.DialogNoConnectionBinding

class NoConnectionDialogFragment : CommonBaseDialogFragment<DialogNoConnectionBinding>(
    DialogNoConnectionBinding::class.java
) {
    //region Fragment lifecycle
    override fun onStart() {
        super.onStart()
        // Both dimensions are set to fill the screen after super.onStart. This is skipped when the
        // fragment has no dialog window.
        if (dialog?.window != null) {
            dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    /**
     * The tag argument is ignored and the fragment always registers under TAG.
     * commitAllowingStateLoss lets the commit go through after the host has saved its state. Any
     * IllegalStateException from the transaction is only printed, and the dialog then stays
     * unshown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager.beginTransaction().apply {
                add(this@NoConnectionDialogFragment, TAG)
                commitAllowingStateLoss()
            }
        } catch (ex: IllegalStateException) {
            ex.printStackTrace()
        }
    }

    override fun setUpListeners() {
    }

    //endregion
    companion object {
        const val TAG = "NoConnectionDialogFragment"

        @JvmStatic
        fun newInstance(): NoConnectionDialogFragment = NoConnectionDialogFragment()
    }

}
