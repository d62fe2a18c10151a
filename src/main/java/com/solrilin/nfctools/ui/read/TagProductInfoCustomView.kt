/*
 * A LinearLayout that appends title and content rows inflated from the product-info item layout.
 * Rows are only ever added here, so callers clear the view with removeAllViews before filling it
 * again.
 */
package com.solrilin.nfctools.ui.read

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.resources.IdRes
import app.resources.LayoutResIds

class TagProductInfoCustomView : LinearLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle,
    )

    fun addInfoRow(
        title: String?,
        content: String,
    ) {
        // Inflating without attaching keeps the parent's layout params; addView then attaches the
        // row once.
        val view =
            LayoutInflater
                .from(context)
                .inflate(LayoutResIds.item_tag_product_info, this, false)
        // A null title leaves the title text empty, but the row is still added.
        view.findViewById<TextView>(IdRes.txtTitle).text = title
        view.findViewById<TextView>(IdRes.txtContent).text = content
        this.addView(view)
    }
}
