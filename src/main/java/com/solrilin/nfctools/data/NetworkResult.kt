/*
 * Models a call's state as success carrying non-null data, failure with a message, or loading.
 */
package com.solrilin.nfctools.data

sealed class NetworkResult<T> {
    data class Success<T : Any>(val data: T) : NetworkResult<T>()

    data class Failure<T>(val errorMessage: String) : NetworkResult<T>()

    data class Loading<T>(val isLoading: Boolean) : NetworkResult<T>()
}
