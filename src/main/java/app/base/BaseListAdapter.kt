/*
 * Base RecyclerView adapter that keeps rows in the caller's mutable list, inflates the layout from
 * getLayoutId for every row and leaves binding to subclasses through createViewHolder and
 * bindItem. On each bind, when the adapter is clickable and clickCallback is set, it attaches a
 * variant 0 ClickListener, which checks locked before calling back with the position and the item.
 * replaceItems refills that same list in place and redraws all rows.
 */
package app.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.startup.logException

abstract class BaseListAdapter(
    listItem: MutableList<Any>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This is the list object passed in, not a copy, so outside edits to it appear here after a
     * notify call.
     */
    val items: MutableList<Any> = listItem
    var clickable: Boolean = true

    var clickCallback: ((Int, Any) -> Unit)? = null

    var locked = false

    companion object {
        fun setupRecyclerView(adapter: BaseListAdapter, view: RecyclerView) {
            view.layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
            view.adapter = adapter
        }
    }

    open fun isClickable(): Boolean {
        return clickable
    }

    open fun replaceItems(list: List<Any>) {
        items.clear()
        items.addAll(list)

        notifyDataSetChanged()
    }


    abstract fun getLayoutId(): Int

    override fun getItemCount(): Int {
        return items.size
    }


    /**
     * Every row reports the layout id as its type, so all rows share one view type and one holder
     * pool.
     */
    override fun getItemViewType(position: Int): Int {
        return getLayoutId()
    }

    abstract fun createViewHolder(view: View): BaseViewHolder

    abstract fun bindItem(holder: BaseViewHolder, position: Int, item: Any)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val facilityHolder = holder as BaseViewHolder

        if (isClickable()) {
            val callback = clickCallback
            if (callback != null) {
                facilityHolder.itemView.setOnClickListener(
                    ClickListener(
                        adapter = this,
                        position = position,
                        payload = callback,
                        variant = 0,
                    )
                )
            }
        }
        // If bindItem throws, the error is logged and the list keeps running instead of crashing.
        try {
            bindItem(holder, position, items[position])
        } catch (ex: Exception) {
            logException(ex)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return createViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(getLayoutId(), parent, false)
        )
    }

}
