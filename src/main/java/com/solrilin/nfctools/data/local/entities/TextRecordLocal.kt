/*
 * Wraps one text string; @Keep shields it from shrinking and renaming.
 */
package com.solrilin.nfctools.data.local.entities

import androidx.annotation.Keep

@Keep
data class TextRecordLocal(val content: String)
