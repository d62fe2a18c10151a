/*
 * Starts from a Snackbar with empty text, clears its layout's background and padding, and inflates
 * the custom row into it.
 */
package snackbar

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.solrilin.nfctools.databinding.ItemCustomSnackbarBinding

/**
 * Builds a snackbar with the app's own look: an icon, the message, an action text and a
 * background drawable. Tapping the action calls listener and closes it.
 */
object SnackbarHelper {
    fun make(
        viewP: View,
        message: String,
        duration: Int,
        listener: () -> Unit,
        image: Int,
        clickText: String,
        drawableBackground: Int,
    ): Snackbar? {
        val snackbar = Snackbar.make(viewP, "", duration)
        // If the view isn't a SnackbarLayout, the plain empty snackbar is returned with no custom
        // content.
        val layout = snackbar.view as? Snackbar.SnackbarLayout ?: return snackbar
        layout.setBackgroundColor(Color.TRANSPARENT)
        layout.setPadding(0, 0, 0, 0)
        val binding = ItemCustomSnackbarBinding.inflate(LayoutInflater.from(viewP.context), layout)
        binding.imgLeft.setImageResource(image)
        binding.txtContent.text = message
        binding.txtAction.text = clickText
        binding.snackConstraint.setBackgroundResource(drawableBackground)
        binding.txtAction.setOnClickListener {
            listener()
            // Dismissed after the listener, so the listener runs while the bar is still on screen.
            snackbar.dismiss()
        }
        // Not shown here; the caller has to call show().
        return snackbar
    }
}
