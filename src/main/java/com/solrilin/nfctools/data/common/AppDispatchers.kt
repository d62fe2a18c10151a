/*
 * Holds the main and IO coroutine dispatchers that the caller passes in, rather than fixed
 * globals.
 */
package com.solrilin.nfctools.data.common

import kotlinx.coroutines.CoroutineDispatcher

class AppDispatchers(
    val main: CoroutineDispatcher,
    val io: CoroutineDispatcher
)
