/*
 * Lets many views share one listener method, which tells them apart by the sourceId fixed at
 * creation.
 */
package callback

import android.view.View

/** A view's click listener that hands the click to its binding under [sourceId]. */
class ClickCallback(private val listener: ClickListener, private val sourceId: Int) : View.OnClickListener {
    override fun onClick(v: View?) = listener._internalCallbackOnClick(sourceId, v)
}
