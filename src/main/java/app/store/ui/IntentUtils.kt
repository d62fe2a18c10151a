/*
 * Helpers for the store screens: opening a link, and reading the entry point a screen was launched
 * with.
 */
package app.store.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import app.startup.openUri
import model.EntryPoint

// Intent helpers of the store screens
object IntentUtils {
    fun launchBrowser(context: Context, url: String) {
        context.openUri(Uri.parse(url), null)
    }

    // The entry point passed as the "DS_START" extra
    fun getEntryPoint(intent: Intent): EntryPoint? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The typed overload of getSerializableExtra exists from API 33. The untyped call is
            // deprecated there.
            intent.getSerializableExtra("DS_START", EntryPoint::class.java)
        } else {
            // If the extra is missing or has another type, the result is null.
            intent.getSerializableExtra("DS_START") as? EntryPoint
        }
}
