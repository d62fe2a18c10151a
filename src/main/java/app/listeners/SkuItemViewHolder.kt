/*
 * Holds the views of one SKU row, each looked up once by id when the holder is created. Every
 * field is nullable, and the adapter uses safe calls, so a layout without one of these views just
 * skips that part of the binding.
 */
package app.listeners

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import app.base.BaseViewHolder
import app.resources.IdRes

class SkuItemViewHolder(itemView: View) : BaseViewHolder(itemView) {
    /**
     * trialContainer and itemContainer are alternatives: the adapter makes exactly one of them
     * visible for each row.
     */
    val trialContainer: LinearLayout? = itemView.findViewById(IdRes.linearItemDsTrial)
    val itemContainer: RelativeLayout? = itemView.findViewById(IdRes.rltItemDs)
    val trialDescription: AppCompatTextView? = itemView.findViewById(IdRes.txtDescriptionTrial)
    val title: AppCompatTextView? = itemView.findViewById(IdRes.txtTitle)
    val description: AppCompatTextView? = itemView.findViewById(IdRes.txtDescription)
    val price: AppCompatTextView? = itemView.findViewById(IdRes.txtPrice)
    val saleOffContainer: RelativeLayout? = itemView.findViewById(IdRes.rltSaleOff)
    val lifetimeAnimation: View? = itemView.findViewById(IdRes.lottieLifeTime)
    val contentContainer: LinearLayout? = itemView.findViewById(IdRes.linearItemDsContent)
}
