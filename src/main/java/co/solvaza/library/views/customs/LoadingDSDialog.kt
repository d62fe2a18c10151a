/*
 * Shows a non-cancelable loading dialog that reveals a close button after 4 seconds and dismisses
 * itself after 10 seconds. Both delays are posted on the binding's root view. The close button,
 * the back key, the timeout and the dialog's own dismiss all go through dismissLoadingDialog,
 * which cancels the pending timeout. That method finds the dialog through TAG, so it only acts
 * when the dialog was shown under that tag.
 */
package co.solvaza.library.views.customs

import android.view.KeyEvent
import android.view.View
import co.solvaza.library.R
import co.solvaza.library.base.databinding.LoadingViewDsBinding
import co.solvaza.library.views.base.CommonBaseDialogFragment

open class LoadingDSDialog :
    CommonBaseDialogFragment<LoadingViewDsBinding>(LoadingViewDsBinding::class.java) {

    private val dismissRunnable = Runnable {
        dismissLoadingDialog(true)
    }

    /**
     * Acts only while a fragment is registered under TAG and the activity is neither finishing nor
     * destroyed. removeDialog false, as passed from the dismiss listener, only cancels the
     * timeout. Another fragment class under TAG makes the cast throw, and the catch absorbs that.
     */
    fun dismissLoadingDialog(removeDialog: Boolean) {
        try {
            activity?.let {
                val fragment = it.supportFragmentManager.findFragmentByTag(TAG)
                if (fragment != null && !it.isDestroyed && !it.isFinishing) {
                    binding?.root?.removeCallbacks(dismissRunnable)
                    if (removeDialog) {
                        (fragment as LoadingDSDialog).dismiss()
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    final override fun setUpViews() {
        try {
            binding?.let {
                it.root.postDelayed({
                    it.btnClose.visibility = View.VISIBLE
                }, 4 * 1000)

                // 10 * 1000 gives 10000 ms, counted from setUpViews; cancelled only through
                // dismissLoadingDialog.
                it.root.postDelayed(dismissRunnable, 10 * 1000)

                isCancelable = false
                it.btnClose.setOnClickListener {
                    dismissLoadingDialog(true)
                }
            } ?: run {
                dismissLoadingDialog(true)
            }

            dialog?.apply {
                this.window?.setBackgroundDrawableResource(R.drawable.bg_layout_ds)
                this.setOnKeyListener { _, keyCode, event ->
                    if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                        dismissLoadingDialog(true)
                    }
                    // Returning true consumes every key, and the back key also closes the dialog
                    // through dismissLoadingDialog.
                    true
                }
                this.setOnDismissListener {
                    dismissLoadingDialog(false)
                }
            }
        } catch (e: Exception) {
            e.fillInStackTrace()
        }
    }

    companion object {
        val TAG = LoadingDSDialog::class.java.simpleName
    }
}
