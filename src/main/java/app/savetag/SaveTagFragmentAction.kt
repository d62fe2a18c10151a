package app.savetag

import com.solrilin.nfctools.ui.savetag.DeleteTagDialogFragment
import com.solrilin.nfctools.ui.savetag.SaveTagFragment

// Kind 0 opens the delete dialog; any other kind reloads the tags once they are deleted
class SaveTagFragmentAction(private val fragment: SaveTagFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val f = fragment
        when (kind) {
            0 -> {
                val dialog = DeleteTagDialogFragment()
                // Once the dialog has deleted its selected tags it runs a kind-1 action on this
                // same fragment, which reloads the list.
                dialog.listener = SaveTagFragmentAction(f, 1)
                dialog.isCancelable = true
                dialog.show(f.childFragmentManager, dialog.tag)
            }
            else -> f.tagViewModel.loadTags()
        }
    }
}
