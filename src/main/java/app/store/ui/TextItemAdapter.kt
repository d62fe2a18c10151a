/*
 * Shows strings in a list, each bound into a TextItemViewHolder's text view. The count passed in
 * is returned as the layout id. Items are cast to String, so any other type throws
 * ClassCastException.
 */
package app.store.ui

import android.view.View
import app.base.BaseListAdapter
import app.base.BaseViewHolder

class TextItemAdapter(val count: Int) :
    BaseListAdapter(ArrayList<Any>()) {
    override fun getLayoutId(): Int {
        return this.count
    }

    override fun bindItem(holder: BaseViewHolder, position: Int, item: Any) {
        val vh = holder as TextItemViewHolder
        val itemN = item as String
        vh.textView.setText(itemN)
    }

    override fun createViewHolder(view: View): BaseViewHolder {
        return TextItemViewHolder(view)
    }
}
