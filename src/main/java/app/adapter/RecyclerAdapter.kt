/*
 * Gives each item a row type by the first registered class the item is an instance of, and uses
 * that class's index as the RecyclerView view type. Rows are then created and bound by the
 * ViewTypeAdapter at the same index, so itemClasses and delegates must stay in step.
 */
package app.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list of mixed items: each item class is registered with the ViewTypeAdapter that shows it.
 */
class RecyclerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val itemClasses = ArrayList<Class<*>>()
    private val delegates = ArrayList<ViewTypeAdapter>()

    var items: List<Any> = emptyList()

    /**
     * Registering a class again swaps its delegate but keeps its index, so existing view types
     * stay valid.
     */
    fun register(itemClass: Class<*>, delegate: ViewTypeAdapter) {
        val index = itemClasses.indexOf(itemClass)
        if (index >= 0) {
            delegates[index] = delegate
        } else {
            itemClasses.add(itemClass)
            delegates.add(delegate)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // Order matters: with Any registered before String, a String item gets Any's type.
        val index = itemClasses.indexOfFirst { it.isInstance(item) }
        // An item that no registered class matches throws IllegalArgumentException.
        require(index >= 0) { "No adapter registered for ${item.javaClass.name}" }
        return index
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegates[viewType].create(LayoutInflater.from(parent.context), parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // itemViewType is the index getItemViewType returned when this holder was created.
        delegates[holder.itemViewType].bind(holder, items[position])
    }
}

/** Replaces the whole list and redraws it. */
@SuppressLint("NotifyDataSetChanged")
fun RecyclerAdapter.submitItems(list: List<Any>) {
    items = list
    // Assigning items alone does not redraw the list; this full refresh does.
    notifyDataSetChanged()
}
