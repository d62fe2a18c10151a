/*
 * Common RecyclerView holder type that BaseListAdapter subclasses create and bind.
 */
package app.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)
