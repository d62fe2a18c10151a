/*
 * Keeps a Context, and its companion looks up the platform's default notification sound URI once
 * for all instances.
 */
package app.ads3

import android.content.Context
import android.media.RingtoneManager
import android.net.Uri

class RingtoneConfig(
    private val context: Context,
    targetClass: Class<*>,
    id: Int,
    label: String,
    uri: Uri
) {

    companion object {
        private val defaultUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
    }

}
