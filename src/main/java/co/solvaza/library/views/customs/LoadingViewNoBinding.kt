/*
 * Shows the same non-cancelable loading dialog as LoadingView, inflating loading_view by resource
 * id and finding the title by id.
 */
package co.solvaza.library.views.customs

import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatTextView
import co.solvaza.library.base.R
import co.solvaza.library.views.base.CommonBaseDialogFragmentNoBinding

class LoadingViewNoBinding :
    CommonBaseDialogFragmentNoBinding() {

    override fun getLayoutResId(): Int {
        return R.layout.loading_view
    }

    override fun onResume() {
        super.onResume()
        dialog?.setOnKeyListener { _, keyCode, _ ->
            if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                true
            } else false
        }
    }

    override fun setUpViews() {
        isCancelable = false
        // When the view or the title view is missing, the title is left unchanged.
        view?.findViewById<AppCompatTextView>(R.id.loadingTitleTextView)?.text = ""
    }
}
