/*
 * Declares an empty internal class with no members or behavior.
 */
package app.nfc

internal class UnusedInitMarker
