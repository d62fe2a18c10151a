package app.home

import app.model.MainEvent

// The home (read) tab's requests to the main screen.

/** Scan a tag and show what it holds. */
object ReadTag : MainEvent()

/** Open the screen that composes records and writes them to a tag. */
object OpenWrite : MainEvent()

/** The premium badge was tapped: open the store. */
object OpenCrown : MainEvent()

/** Open the settings screen. */
object OpenSettings : MainEvent()

/** The lucky gift banner was tapped: open the running offer's store. */
object OpenLucky : MainEvent()
