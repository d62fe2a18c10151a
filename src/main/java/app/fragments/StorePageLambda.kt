/*
 * Builds the web store URL from the context's package name and hands it to openUri.
 */
package app.fragments

import android.content.Context
import android.net.Uri
import app.startup.openUri

/**
 * Opens this app's store listing in the browser (the body of DispatchLambda kind 9): the fallback
 * when no app handles the market: link.
 */
class StorePageLambda(@JvmField val target: Any?) : () -> Any? {
    override operator fun invoke(): Any? {
        // target must be a Context, or the cast throws.
        val context = target as Context
        // The store listing is addressed by this app's own packageName.
        val str = "https://play.google.com/store/apps/details?id=" + context.packageName
        context.openUri(
            Uri.parse(str),
            null
        )
        // Returns Unit to fit the () -> Any? type.
        return Unit
    }
}
