/*
 * Network callbacks are invoked on a ConnectivityManager thread. The work done when the network
 * returns is therefore wrapped in runOnMainThread before it touches the dialog or starts the
 * reload.
 */
package app.startup

import android.net.ConnectivityManager
import android.net.Network
import com.solrilin.nfctools.MyApplication

/**
 * Follows the default network: when it comes back, the offline dialog closes (so it can show
 * again on the next loss) and the start-up data is reloaded.
 */
class AppNetworkCallback(private val application: MyApplication) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        runOnMainThread {
            application.noConnectionDialog?.dismissAllowingStateLoss()
            application.noConnectionDialog = null
            application.reloadData(application)
        }
    }
}
