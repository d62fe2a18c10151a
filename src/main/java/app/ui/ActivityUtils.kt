/*
 * Builds a styled snackbar by emptying a standard one and filling its layout with custom content.
 * The snackbar is returned unshown, so callers must call show().
 */
package app.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import app.startup.AppUtils
import com.google.android.material.snackbar.Snackbar
import com.solrilin.nfctools.databinding.ItemCustomSnackbarBinding

object ActivityUtils {

    /**
     * A snackbar with item_custom_snackbar merged into its layout: left icon, message and an optional action that
     * runs listener and then dismisses. An empty or null actionText hides the action. Returns null
     * when no snackbar can be attached to view.
     */
    @JvmStatic
    fun makeSnackbar(
        view: View,
        message: String,
        duration: Int,
        listener: View.OnClickListener?,
        @DrawableRes leftIcon: Int,
        actionText: String?,
        @DrawableRes backgroundResource: Int
    ): Snackbar? {
        return try {
            // The text stays empty because the message goes into the inflated content, not the
            // standard text view.
            val snackbar = Snackbar.make(view, "", duration)
            val layout = snackbar.view as Snackbar.SnackbarLayout
            // The base layout is made transparent and gets no padding, so only the custom
            // content's own background shows.
            layout.setBackgroundColor(Color.TRANSPARENT)
            layout.setPadding(0, 0, 0, 0)
            val content = ItemCustomSnackbarBinding.inflate(LayoutInflater.from(view.context), layout)
            content.imgLeft.setImageResource(leftIcon)
            content.txtContent.text = message
            content.snackConstraint.setBackgroundResource(backgroundResource)
            if (actionText.isNullOrEmpty()) {
                content.txtAction.visibility = View.GONE
            } else {
                content.txtAction.text = actionText
                // The listener runs first, and the snackbar then dismisses even when listener is
                // null.
                content.txtAction.setOnClickListener {
                    listener?.onClick(it)
                    snackbar.dismiss()
                }
            }
            snackbar
        } catch (e: Exception) {
            AppUtils.logException(e)
            null
        }
    }
}
