/*
 * Adds nothing to TextInputLayout. @JvmOverloads generates the one-, two- and three-argument
 * constructors that view inflation calls.
 */
package com.solrilin.nfctools.customviews

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout

class CustomTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextInputLayout(context, attrs, defStyleAttr)
