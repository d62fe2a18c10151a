/*
 * Runs the same timed loading dialog as LoadingDSDialog, but inflates loading_view_ds from
 * getLayoutResId and finds its views by id. The close button appears after 4000 ms and the dialog
 * dismisses itself after 10000 ms. Both delays are posted on the root view reached from the view
 * with id layout, and dismissLoadingDialog removes the timeout through that same view.
 */
package co.solvaza.library.views.customs

import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import co.solvaza.library.base.R
import co.solvaza.library.views.base.CommonBaseDialogFragmentNoBinding

open class LoadingDSDialogNoBinding : CommonBaseDialogFragmentNoBinding() {
    private val dismissRunnable = Runnable {
        dismissLoadingDialog(true)
    }

    /**
     * Acts only while a fragment is registered under TAG and its activity is alive.
     * dismissAllowingStateLoss lets dismissal go through even after the activity's state is saved.
     * removeDialog false, passed from the dismiss listener, only cancels the timeout.
     */
    fun dismissLoadingDialog(removeDialog: Boolean) {
        try {
            activity?.let {
                val fragment = it.supportFragmentManager.findFragmentByTag(TAG)
                if (fragment != null && !it.isDestroyed && !it.isFinishing) {
                    view?.findViewById<RelativeLayout>(R.id.layout)?.rootView?.removeCallbacks(
                        dismissRunnable
                    )
                    if (removeDialog) {
                        (fragment as LoadingDSDialogNoBinding).dismissAllowingStateLoss()
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    final override fun getLayoutResId(): Int {
        return R.layout.loading_view_ds
    }

    final override fun setUpViews() {
        try {
                // If the fragment has no view yet, nothing is posted and no click listener is set.
                // The dialog then has neither a timeout nor a close button.
                val v = view?.findViewById<RelativeLayout>(R.id.layout)?.rootView
                val btnClose = view?.findViewById<ImageView>(R.id.btn_close)

                v?.let {
                    it.postDelayed({
                        btnClose?.visibility = View.VISIBLE
                    }, 4 * 1000)

                    it.postDelayed(dismissRunnable, 10 * 1000)
                }

                isCancelable = false
                btnClose?.setOnClickListener {
                    dismissLoadingDialog(true)
                }

            dialog?.apply {
                this.window?.setBackgroundDrawableResource(R.drawable.bg_layout_ds)
                this.setOnKeyListener { _, keyCode, event ->
                    if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                        dismissLoadingDialog(true)
                    }
                    // Every key is consumed, and only the back key dismisses.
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
