/*
 * Holds a store row's child views, looked up once at construction, so binding code and the click
 * handling in DispatchLambda kind 0 can reach them without repeated searches. Each property comes
 * from findViewById on the inflated row. An id missing from the layout therefore leaves that
 * property null instead of failing during construction.
 */
package app.store.ui

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import app.base.BaseViewHolder
import app.resources.IdRes

class TrialItemViewHolder(view: View) : BaseViewHolder(view) {
    val linearItemDsTrial = view.findViewById<LinearLayout>(IdRes.linearItemDsTrial)
    val rltItemDs = view.findViewById<RelativeLayout>(IdRes.rltItemDs)
    val txtDescriptionTrial = view.findViewById<AppCompatTextView>(IdRes.txtDescriptionTrial)
    val txtTitle = view.findViewById<AppCompatTextView>(IdRes.txtTitle)
    val txtDescription = view.findViewById<AppCompatTextView>(IdRes.txtDescription)
    val txtPrice = view.findViewById<AppCompatTextView>(IdRes.txtPrice)
    val rltSaleOff = view.findViewById<RelativeLayout>(IdRes.rltSaleOff)
    val lottieLifeTime = view.findViewById<View>(IdRes.lottieLifeTime)
    val linearItemDsContent = view.findViewById<LinearLayout>(IdRes.linearItemDsContent)
}
