/*
 * Has the same launch count and permission flow as CommonBaseActivity. It sets no content view and
 * has no setupView, so subclasses set their own content.
 */
package co.solvaza.library.views.base

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import app.base.LaunchCountNoBindingAction
import app.base.PermissionRequestNoBindingHandler
import app.billing.PreferenceStore
import co.solvaza.library.managers.PermissionRequest
import library.PermissionManager

/**
 * CommonBaseActivity for screens that set their own content: launch count and permission
 * requests, without a binding.
 */
abstract class CommonBaseActivityNoBinding : AppCompatActivity() {

    /**
     * Created on first use from LaunchCountNoBindingAction kind 0 and cast to PreferenceStore; the
     * cast fails if that action returns anything else.
     */
    val preferenceStore: PreferenceStore by lazy { LaunchCountNoBindingAction(this, 0).invoke() as PreferenceStore }

    var requestCodeCounter = 1
    val permissionCallbacks = HashMap<Int, (Boolean) -> Unit>()

    private val permissionHandler by lazy { PermissionRequestNoBindingHandler(this) }
    /**
     * Skips null posts, and receives requests only while this activity is at least started.
     */
    private val permissionObserver = Observer<PermissionRequest?> { request ->
        if (request != null) {
            PermissionManager.consumed()
            permissionHandler.accept(request)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LaunchCountNoBindingAction(this, 1).invoke()
        PermissionManager.requests.observe(this, permissionObserver)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Removing the entry makes each callback run once. A result with no grants counts as
        // denied.
        val callback = permissionCallbacks.remove(requestCode) ?: return
        callback(grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
    }
}
