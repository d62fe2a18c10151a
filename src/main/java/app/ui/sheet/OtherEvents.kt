/*
 * Messages from the Other tab. The five singletons carry no data, while ReadAtLaunch carries the
 * new state of the switch.
 */
package app.ui.sheet

import app.model.MainEvent

/** The Other tab's requests to the main screen, handled by MainActivityEventHandler. */
object CopyTag : MainEvent()

object EraseTag : MainEvent()

object SetPassword : MainEvent()

object ImportRecords : MainEvent()

object OpenSettingsAlt : MainEvent()

/** The new state of the "read at app launch" switch. */
data class ReadAtLaunch(val value: Boolean) : MainEvent()
