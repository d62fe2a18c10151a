/*
 * A MutableSharedFlow without replay: only collectors already active receive each result.
 */
package app.ads3

import kotlinx.coroutines.flow.MutableSharedFlow

// Tells listeners when a live remote config update was applied (true) or failed (false)
object RemoteConfigHolder {
    val flow = MutableSharedFlow<Boolean>()
}
