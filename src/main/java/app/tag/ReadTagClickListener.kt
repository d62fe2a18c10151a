/*
 * Handles clicks on the read-tag detail screen, picking the action by the mode given at
 * construction. Mode 0 hands a finishing action to runWithAd under the key read_back. Any other
 * mode opens a name dialog whose callback, an observer in mode 4, saves under the entered name.
 */
package app.tag

import android.view.View
import com.solrilin.nfctools.ui.read.ReadTagDetailActivity
import com.solrilin.nfctools.ui.read.SaveNameDialogFragment

class ReadTagClickListener(
    val activity: ReadTagDetailActivity,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val listener = ReadTagDetailAction(activity, 0)
                activity.runWithAd("read_back", listener)
            }
            else -> {
                val callback = ReadTagDetailObserver(activity, 4)
                val dialog = SaveNameDialogFragment()
                dialog.viewModel = callback
                // The tag is read before the dialog is added, so it is still null here and the
                // dialog is shown without a tag.
                dialog.show(activity.supportFragmentManager, dialog.tag)
            }
        }
    }
}
