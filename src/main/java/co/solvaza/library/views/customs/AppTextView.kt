/*
 * Lets layout XML supply HTML markup. When the view is inflated with attributes, the htmlText
 * attribute is parsed into styled text and set after the superclass has applied the plain XML
 * text, so it replaces that text.
 */
package co.solvaza.library.views.customs

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import co.solvaza.library.R

class AppTextView : AppCompatTextView {
    constructor(context: Context) : super(context) {
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        applyHtmlText(context, attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        applyHtmlText(context, attributeSet)
    }

    /**
     * getString returns null when htmlText is not set, and the text from the superclass then
     * stays. recycle runs in finally, so the TypedArray is released even if parsing fails.
     */
    private fun applyHtmlText(context: Context, attrs: AttributeSet?) {
        attrs?.let { attributeSet: android.util.AttributeSet ->
            context.obtainStyledAttributes(
                attributeSet,
                R.styleable.AppTextView,
                0,
                0
            ).apply {
                try {
                    getString(R.styleable.AppTextView_htmlText)?.let { htmlText: String ->
                        val spanned = HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY)
                        setText(spanned)
                    }
                } finally {
                    recycle()
                }
            }
        }
    }
}
