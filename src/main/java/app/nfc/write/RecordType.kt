/*
 * Marked Serializable so the constants can be put into Bundle extras with putSerializable.
 */
package app.nfc.write

import java.io.Serializable

/** The kind of a composed record; Room stores its name(). */
enum class RecordType : Serializable {
    Text, Contact, Url, SocialNetwork, Location, Wifi, Email
}
