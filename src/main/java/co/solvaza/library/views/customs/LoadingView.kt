/*
 * Shows a non-cancelable loading dialog whose back key is swallowed and whose title text is
 * cleared.
 */
package co.solvaza.library.views.customs

import android.view.KeyEvent
import co.solvaza.library.base.databinding.LoadingViewBinding
import co.solvaza.library.views.base.CommonBaseDialogFragment

class LoadingView :
    CommonBaseDialogFragment<LoadingViewBinding>(LoadingViewBinding::class.java) {
    override fun onResume() {
        super.onResume()
        // Only the back key is consumed; other keys reach the dialog. The listener is set again on
        // each resume.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                true
            } else false
        }
    }

    override fun setUpViews() {
        binding?.let {
            isCancelable = false
            it.loadingTitleTextView.text = ""
        }
    }
}
