/*
 * Adds space between two grid columns and below every item. Span 0 gets a right gap of half the
 * spacing, and every other span gets a matching left gap.
 */
package app.social

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class SpanSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
    ) {
        // Throws ClassCastException unless the list uses a StaggeredGridLayoutManager.
        val params = view.layoutParams as StaggeredGridLayoutManager.LayoutParams

        if (params.spanIndex == 0) {
            outRect.left = 0
            // Halving uses integer division: a spacing of 16 gives 8 per side and 16 between
            // columns, while 15 gives 7 and 14.
            outRect.right = spacing / 2
        } else {
            outRect.left = spacing / 2
            outRect.right = 0
        }
        outRect.bottom = spacing
    }
}
