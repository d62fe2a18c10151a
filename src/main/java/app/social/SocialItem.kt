/*
 * Describes one selectable social entry: a display name, a drawable icon, an optional link and
 * whether it needs premium. It also holds the fixed catalogue shown in the picker.
 */
package app.social

import androidx.annotation.DrawableRes
import com.solrilin.nfctools.R

data class SocialItem(
        val name: String,
        @DrawableRes val icon: Int,
        val link: String = "",
        val premium: Boolean = false
) {
    companion object {
        /**
         * Has nine entries, four of them flagged premium and none with a link. SocialSheetCallback
         * copies this list and may clear the flags.
         */
        val ALL_ITEMS = listOf(
                SocialItem("Facebook", R.drawable.ic_facebook),
                SocialItem("Instagram", R.drawable.ic_instagram, premium = true),
                SocialItem("Tiktok", R.drawable.ic_tiktok, premium = true),
                SocialItem("LinkedIn", R.drawable.ic_linkedin, premium = true),
                SocialItem("Telegram", R.drawable.ic_telegram),
                SocialItem("WhatsApp", R.drawable.ic_whatsapp),
                SocialItem("X", R.drawable.ic_twitter),
                SocialItem("LINE", R.drawable.ic_line, premium = true),
                SocialItem("Snapchat", R.drawable.ic_snapchat),
        )
    }
}
