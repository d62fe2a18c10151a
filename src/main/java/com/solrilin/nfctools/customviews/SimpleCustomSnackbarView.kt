package com.solrilin.nfctools.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Root view of layout_simple_custom_snackbar (LayoutSimpleCustomSnackbarBinding); the layout gives
 * it no children.
 */
class SimpleCustomSnackbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
