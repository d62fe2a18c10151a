/*
 * Record variant pairing a social network name with a user name, and deriving a profile address
 * from the two on each read.
 */
package app.nfc.write

import com.solrilin.nfctools.ui.write.Record

class SocialRecord2(
    val socialName: String,
    val userName: String,
    id: Long,
    extraId: Long = 0L
) : Record(id, extraId) {


    val socialUrl: String
        get() {
            val socialName = socialName
            val baseUrl = userName

            // The network name must match one of these labels exactly, case included; for example
            // Instagram with user abc gives the Instagram base address followed by abc, while any
            // unlisted name returns the user name unchanged.
            return when (socialName) {
                "LINE" -> "https://line.me/R/ti/p/$baseUrl"
                "Instagram" -> "https://www.instagram.com/$baseUrl"
                "Telegram" -> "https://www.telegram.com/$baseUrl"
                "Snapchat" -> "https://www.snapchat.com/add/$baseUrl"
                "WhatsApp" -> "https://www.whatsapp.com/$baseUrl"
                "Tiktok" -> "https://www.tiktok.com/$baseUrl"
                "Facebook" -> "https://www.facebook.com/$baseUrl"
                "LinkedIn" -> "https://www.linkedin.com/$baseUrl"
                "X" -> "https://www.twitter.com/$baseUrl"
                else -> baseUrl
            }
        }
}
