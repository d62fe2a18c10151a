/*
 * Handles two clicks on the saved-tags screen. Kind 0 runs the delete action, possibly behind an
 * interstitial ad. Any other kind opens a cancelable search dialog, and the tag id it returns is
 * handled by SaveTagLambda kind 5.
 */
package app.savetag

import android.view.View
import com.solrilin.nfctools.ui.savetag.SaveTagFragment
import com.solrilin.nfctools.ui.savetag.SearchTagDialogFragment

/** Click listeners used by SaveTagFragment — delete-all and filter/search. */
class SaveTagClickListener(private val fragment: SaveTagFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val dialog = fragment
        when (kind) {
            0 -> { val action = SaveTagFragmentAction(dialog, 0)

                    // When isConnected is true no ad is attempted and the action runs at once.
                    if (!dialog.adViewModel.isConnected) {
                        var result: Boolean? = null
                        val activity = dialog.activity
                        if (activity != null) {
                            // Without an attached activity no ad is tried and result stays null.
                            result = dialog.adLoader.showInterstitialAd(activity, action, params = mapOf("position" to "saved_delete"))
                        }

                        // Runs the action directly when no interstitial was shown.
                        if ((result == null) || (!result)) {
                            action.invoke()
                        }
                    } else {
                        action.invoke()
                    }
                }
            else -> { val searchDialog = SearchTagDialogFragment()
                    // Kind 5 falls to SaveTagLambda's else branch, which dispatches a SaveTagEvent
                    // for the returned id.
                    searchDialog.listener = SaveTagLambda(dialog, 5)
                    searchDialog.isCancelable = true
                    searchDialog.show(dialog.childFragmentManager, searchDialog.tag)
                }
        }
    }
}
