/*
 * Row holder for RecyclerAdapter whose item view is its binding's root.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** A row that keeps its view binding. */
open class BindingViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The same object as binding, under a second name.
     */
    val viewBinding: ViewBinding
        get() = binding
}
