package app.nfc.write

/**
 * Declares no members, so all instances are alike.
 */
class WriteTagHolder
