/*
 * Mutable generic two-value holder whose toPair passes both values into a new ScreenSwitchConfig.
 */
package co.solvaza.library.objects

import androidx.annotation.Keep
import config.ScreenSwitchConfig

@Keep
data class MyPair<A, B>(var first: A, var second: B) {
    fun toPair(): ScreenSwitchConfig {
        return ScreenSwitchConfig(first, second)
    }
}
