/*
 * Base for a delegate that creates a RecyclerView view holder for a parent and binds one item of
 * type T to it; subclasses supply both steps.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerAdapterDelegate<T> {
    public abstract void bindViewHolder(final RecyclerView.ViewHolder holder, final T item);

    public abstract RecyclerView.ViewHolder createViewHolder(final Context context, final ViewGroup parent);
}
