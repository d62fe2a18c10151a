/*
 * Wraps an unexpected exception as one case of a sealed failure type.
 */
package com.solrilin.nfctools.data.common

sealed class Failure {
    data class UnCatchError(val exception: Exception) : Failure()
}
