package app.nfc.write

/**
 * Base of the actions the write, record and import screens hand to their host activity through
 * ActionDispatcher.
 */
abstract class NavigationAction
