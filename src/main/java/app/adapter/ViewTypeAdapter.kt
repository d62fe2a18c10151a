/*
 * The two steps RecyclerAdapter asks of each row type: create a holder, then bind items to it.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows one type of item in a RecyclerAdapter: creates its row and binds an item to it.
 */
abstract class ViewTypeAdapter {
    /**
     * item arrives as Any; the implementation must cast it.
     */
    abstract fun bind(holder: RecyclerView.ViewHolder, item: Any)

    abstract fun create(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder
}
