package app.model

/**
 * A request from one of the main screen's tabs to MainActivity, posted through the shared
 * ActionDispatcher and handled by MainActivityEventHandler.
 */
abstract class MainEvent
