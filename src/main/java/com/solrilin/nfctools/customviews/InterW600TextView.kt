/*
 * A text view that renders in the Inter bold font from FontRes. Each of the three constructors,
 * covering XML inflation with or without a style and plain code creation, repeats the same two
 * settings.
 */
package com.solrilin.nfctools.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import app.resources.FontRes

open class InterW600TextView : AppCompatTextView {
    constructor(context: Context, attrs: AttributeSet) : super(
        context,
        attrs
    ) {
        typeface = ResourcesCompat.getFont(context, FontRes.inter_bold)
        // Disabling font padding removes the extra space around the glyphs, so the view's height
        // follows the font's own line metrics.
        includeFontPadding = false
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        typeface = ResourcesCompat.getFont(context, FontRes.inter_bold)
        includeFontPadding = false
    }

    constructor(context: Context) : super(context) {
        typeface = ResourcesCompat.getFont(context, FontRes.inter_bold)
        includeFontPadding = false
    }
}
