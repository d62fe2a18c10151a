/*
 * Gives activities a view binding created from bindingClass, a launch count per screen, and a
 * permission flow. Requests posted to PermissionManager go to a handler, and each result comes
 * back to the callback stored under its request code.
 */
package co.solvaza.library.views.base

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import app.ads3.BillingManager
import app.base.LaunchCountAction
import app.base.PermissionRequestHandler
import app.billing.PreferenceStore
import app.startup.inflateBinding
import co.solvaza.library.managers.PermissionRequest
import library.PermissionManager

/**
 * Base of the app's activities: inflates the binding, counts launches per screen, takes the
 * permission requests posted to PermissionManager, then calls setupView().
 */
abstract class CommonBaseActivity<VB : ViewBinding>(private val bindingClass: Class<VB>) :
    AppCompatActivity() {

    lateinit var binding: VB

    val preferenceStore: PreferenceStore by lazy { LaunchCountAction(this, 0).invoke() as PreferenceStore }

    var requestCodeCounter = 1
    val permissionCallbacks = HashMap<Int, (Boolean) -> Unit>()

    private val permissionHandler by lazy { PermissionRequestHandler(this) }
    /**
     * Null values are ignored. Because this activity is the owner, requests arrive only while it
     * is at least started.
     */
    private val permissionObserver = Observer<PermissionRequest?> { request ->
        if (request != null) {
            PermissionManager.consumed()
            permissionHandler.accept(request)
        }
    }

    open fun getBillingClientManager(): BillingManager? = null

    open fun setupView() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding(layoutInflater, bindingClass)
        setContentView(binding.root)
        LaunchCountAction(this, 1).invoke()
        PermissionManager.requests.observe(this, permissionObserver)
        // Runs last, after the binding, the launch count and the permission observer are in place,
        // so subclasses can use all of them.
        setupView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Removing the entry makes each callback fire at most once, and an unknown code is
        // ignored. An empty grant array counts as denied, and so does one denial among several
        // grants.
        val callback = permissionCallbacks.remove(requestCode) ?: return
        callback(grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
    }
}
