/*
 * Caches the views of one sku row. The root itself must be a RippleView, or the cast throws. Every
 * inner view is nullable, so a layout may leave any of them out.
 */
package app.store

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.base.BaseViewHolder
import com.andexert.library.RippleView
import com.solrilin.nfctools.R

class SkuViewHolder(view: View) : BaseViewHolder(view) {
    val rippleView: RippleView = view as RippleView
    val skuIcon: AppCompatImageView? = view.findViewById(R.id.skuIcon)
    val skuTitle: AppCompatTextView? = view.findViewById(R.id.skuTextView)
    val priceText: AppCompatTextView? = view.findViewById(R.id.priceTextView)
    val descriptionText: AppCompatTextView? = view.findViewById(R.id.descriptionTextView)
    val endSkuView: View? = view.findViewById(R.id.endSkuView)
}
