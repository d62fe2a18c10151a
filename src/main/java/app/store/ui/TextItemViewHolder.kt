/*
 * Holds one text view, looked up by IdRes.textView once when the holder is created.
 */
package app.store.ui

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.base.BaseViewHolder
import app.resources.IdRes

class TextItemViewHolder(view: View) :
    BaseViewHolder(view) {
    val textView: AppCompatTextView = view.findViewById(IdRes.textView)
}
