/*
 * Abstract record base holding an id and a timestamp that defaults to 0.
 */
package com.solrilin.nfctools.ui.write

import androidx.annotation.Keep

@Keep
abstract class Record(
    val id: Long,
    val dateTime: Long = 0
)
