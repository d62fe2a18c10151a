package app.savetag

import com.solrilin.nfctools.ui.savetag.DeleteTagDialogFragment
import com.solrilin.nfctools.ui.savetag.SaveTagFragment

// Kind 0 asks for confirmation; any other kind deletes the tags once confirmed
class SaveTagFragmentAction(private val fragment: SaveTagFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val f = fragment
        when (kind) {
            0 -> {
                val dialog = DeleteTagDialogFragment()
                // On confirmation the dialog runs a kind-1 action on this same fragment, which
                // deletes the currently selected tags.
                dialog.onDeleteConfirmed = SaveTagFragmentAction(f, 1)
                dialog.isCancelable = true
                dialog.show(f.childFragmentManager, dialog.tag)
            }
            else -> f.tagViewModel.deleteSelectedTags()
        }
    }
}
