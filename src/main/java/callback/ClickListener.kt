/*
 * One entry point for all clicks; v may be null.
 */
package callback

import android.view.View

/** A binding that handles the clicks of its bound views by their callback ids. */
interface ClickListener {
    fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?)
}
