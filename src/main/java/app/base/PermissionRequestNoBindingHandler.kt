/*
 * Consumer that handles a PermissionRequest for a CommonBaseActivityNoBinding. If every permission
 * is already granted, the callback gets true at once. Otherwise it asks the system with a new
 * request code and stores the callback under that code for the later result.
 */
package app.base

import androidx.core.app.ActivityCompat
import app.functions.Consumer
import app.startup.hasAllPermissions
import co.solvaza.library.managers.PermissionRequest
import co.solvaza.library.views.base.CommonBaseActivityNoBinding

class PermissionRequestNoBindingHandler(
    private val binding: CommonBaseActivityNoBinding
) : Consumer {
    override fun accept(t: Any?) {
        val request = t as PermissionRequest
        val permissions = request.permissionList
        val callback = request.callback

        if (!binding.hasAllPermissions(
                permissions
            )
        ) {
            // Post-increment: the current counter value is used and the counter then moves on, so
            // each request gets its own code.
            val requestCode = binding.requestCodeCounter++
            ActivityCompat.requestPermissions(
                binding,
                permissions.toTypedArray(),
                requestCode
            )
            binding.permissionCallbacks[requestCode] = callback
        } else {
            callback(true)
        }
    }
}
