/*
 * Declares a singleton object with no members and no behavior.
 */
package app.ads3

object PrivacyCompanion
