/*
 * Gson target for one review; @Keep preserves the field names that match JSON keys.
 */
package com.solrilin.nfctools.ui.onboard

import androidx.annotation.Keep

@Keep
data class Review(val name: String, val content: String, val rating: Float)
