/*
 * Consumer that handles a PermissionRequest for an activity. If every permission is already
 * granted, the callback gets true at once. Otherwise it asks the system using a new request code
 * and stores the callback under that code so the later result can reach it.
 */
package app.base

import androidx.core.app.ActivityCompat
import app.functions.Consumer
import app.startup.hasAllPermissions
import co.solvaza.library.managers.PermissionRequest
import co.solvaza.library.views.base.CommonBaseActivity

class PermissionRequestHandler(
    private val activity: CommonBaseActivity<*>
) : Consumer {
    override fun accept(t: Any?) {
        val request = t as PermissionRequest
        val permissions = request.permissionList
        val callback = request.callback

        if (!activity.hasAllPermissions(
                permissions
            )
        ) {
            // Post-increment: the current counter value is used and the counter then moves on, so
            // each request gets its own code.
            val requestCode = activity.requestCodeCounter++
            ActivityCompat.requestPermissions(
                activity,
                permissions.toTypedArray(),
                requestCode
            )
            activity.permissionCallbacks[requestCode] = callback
        } else {
            callback(true)
        }
    }
}
