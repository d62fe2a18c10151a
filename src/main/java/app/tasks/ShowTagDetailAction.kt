/*
 * A function object that, when invoked, starts the read-tag detail screen from the given main
 * activity for the tag carried by the save event.
 */
package app.tasks

import app.savetag.SaveTagEvent
import com.solrilin.nfctools.MainActivity

/**
 * Opens the detail of the saved tag that was picked.
 */
class ShowTagDetailAction(
    private val receiver: MainActivity,
    private val argument: SaveTagEvent,
) : () -> Unit {
    override fun invoke() {
        // Only the saved tag's id is passed on, not the list item.
        val tagId = argument.tagId
        MainActivity.startReadTagDetail(receiver, id = tagId)
    }
}
