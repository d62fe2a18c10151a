/*
 * Record variant holding a protocol prefix and a link; url concatenates them on each read, except
 * under the Custom URL label, where the link is used alone.
 */
package app.nfc.write

import com.solrilin.nfctools.ui.write.Record

class UrlRecord(
    protocol: String,
    link: String,
    id: Long,
    extraId: Long = 0L
) : Record(id, extraId) {
    val protocol = protocol
    val link = link
    val url: String
        get() = if (protocol == "Custom URL") {
            link
        } else {
            "$protocol$link"
        }
}
