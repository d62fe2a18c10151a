/*
 * Sorts saved tags by their date for display.
 */
package app.savetag

import com.solrilin.nfctools.data.model.SaveTagItem

/**
 * Orders saved tags newest first.
 */
class TagComparator : Comparator<SaveTagItem> {
    /**
     * Swapping the arguments gives descending order.
     */
    override fun compare(first: SaveTagItem, second: SaveTagItem): Int = second.date.compareTo(first.date)
}
