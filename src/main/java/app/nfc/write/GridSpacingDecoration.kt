/*
 * Spaces items of a staggered grid by span: span 0 gets half the spacing on its right, any other
 * span half on its left, and every item gets the full spacing below. For example, spacing 16 gives
 * 8 on each inner edge, so spans 0 and 1 sit 16 apart.
 */
package app.nfc.write

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class GridSpacingDecoration(
    private val spacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The cast throws if the item's layout params are not staggered-grid params, so this
        // decoration needs a StaggeredGridLayoutManager.
        val params = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
        val spanIndex = params.spanIndex

        if (spanIndex == 0) {
            outRect.left = 0
            outRect.right = spacing / 2
        } else {
            outRect.left = spacing / 2
            outRect.right = 0
        }

        outRect.bottom = spacing
    }
}
