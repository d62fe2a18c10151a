/*
 * Tints the image from layout XML: the two constructors that get attributes read the initColor
 * attribute and apply it as a color filter, while the code-only constructor leaves the image
 * untinted.
 */
package co.solvaza.library.views.customs

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import co.solvaza.library.R

class AppImageView : AppCompatImageView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyColorFilter(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        applyColorFilter(context, attrs)
    }

    /**
     * Runs only when attributes are given. If initColor is unset, the color falls back to the
     * transparent color resource. The TypedArray is recycled in finally so it is released even if
     * reading throws.
     */
    private fun applyColorFilter(context: Context, attrs: AttributeSet?) {
        attrs?.let { attributeSet: android.util.AttributeSet ->
            val styledAttributes = context.obtainStyledAttributes(
                attributeSet, R.styleable.AppImageView, 0, 0
            )

            try {
                // SRC_ATOP paints the color only over the image's existing pixels, so its
                // transparent areas stay see-through.
                setColorFilter(
                    styledAttributes.getColor(
                        R.styleable.AppImageView_initColor,
                        ContextCompat.getColor(context, R.color.transparent)
                    ), PorterDuff.Mode.SRC_ATOP
                )
            } finally {
                styledAttributes.recycle()
            }
        }
    }
}
