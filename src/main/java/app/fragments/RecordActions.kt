package app.fragments

import app.nfc.write.NavigationAction

/**
 * Actions of the record screens. Several names serve more than one role; each host reads an
 * action in its own context.
 */

/** Open the add-record screen (record list), or the type grid's own add request. */
object AddRecordAction : NavigationAction()

/** In the type grid: open the URL editor. In the write sheet: close the sheet. */
object UrlAction : NavigationAction()

/** Open the text editor. */
object TextAction : NavigationAction()

/** Open the contact editor. */
object ContactAction : NavigationAction()

/** Open the social-network editor. */
object SocialAction : NavigationAction()

/** Open the Wi-Fi editor. */
object WifiAction : NavigationAction()

/** Open the email editor. */
object MailAction : NavigationAction()

/** Open the location editor. */
object LocationAction : NavigationAction()

/** In the record editors: go back. */
object AuthenSelectAction : NavigationAction()

/** In the record editors: discard the edits, then go back. */
object EncryptionSelectAction : NavigationAction()

/** The record was saved; go back. */
object FirebaseStatus : NavigationAction()
