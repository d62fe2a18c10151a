/*
 * A LinearLayout that appends rows inflated from item layouts. Each call adds one child at the
 * end, so the order of calls is the order on screen. Info rows and QR rows use the same item
 * layout; an info row shows its text part and a QR row shows its image part.
 */
package com.solrilin.nfctools.ui.read

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.resources.IdRes
import app.resources.LayoutResIds

class RecordDetailInfoCustomView : LinearLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    fun addInfoRow(title: String?, content: String) {
        // Inflating with attachToRoot false lets the row take layout params from this parent, and
        // addView then attaches it once.
        val view = LayoutInflater.from(context).inflate(LayoutResIds.item_record_detail_info, this, false)
        view.findViewById<TextView>(IdRes.txtTitle).text = title
        with(view.findViewById<TextView>(IdRes.txtContent)) {
            text = content
            // Only the text part is made visible; the image part keeps the visibility it has in
            // the layout.
            visibility = View.VISIBLE
        }
        this.addView(view)
    }

    fun addDividerLine() {
        val view = LayoutInflater.from(context).inflate(LayoutResIds.item_line, this, false)
        this.addView(view)
    }

    fun addQrCodeView(bitmap: Bitmap?) {
        val view = LayoutInflater.from(context).inflate(LayoutResIds.item_record_detail_info, this, false)
        // The title is fixed. A null bitmap still adds the row, with an empty image.
        view.findViewById<TextView>(IdRes.txtTitle).text = "QR Code"
        with(view.findViewById<ImageView>(IdRes.imgContent)) {
            setImageBitmap(bitmap)
            visibility = View.VISIBLE
        }
        this.addView(view)
    }
}
