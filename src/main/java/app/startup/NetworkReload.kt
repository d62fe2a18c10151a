/*
 * Holds app-wide reload state as top-level values and starts a background data reload. reloadData
 * launches one collector job on the IO dispatcher and keeps it in reloadJob; isNetworkAvailable
 * checks connectivity and, when offline, asks AppHolder to reload. The NetworkReload object
 * exposes the same values to Java.
 */
package app.startup

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.core.AppHolder
import app.startup2.AppConfigCollector
import co.solvaza.library.views.BaseApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

val reloadLiveData: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
var reloadJob: Job? = null
var retryLimit: Int = 0
var loadCount = 0
var errorCount = 0
var pendingCount = 0
var statusCode = 0
fun BaseApplication?.reloadData(context: Context) {
    Log.d("BaseApplication", "checkReloadData")
    // While the stored job is active, further calls return without starting another collection.
    if (reloadJob?.isActive == true) return

    // The scope is created per call and bound to no lifecycle; only the stored Job lets later
    // calls see that work is running.
    reloadJob = CoroutineScope(Dispatchers.IO).launch {
        AppConfigCollector(context).collect(this)
    }
}


fun isNetworkAvailable(context: Context?): Boolean {
    var isNetworkAvailable = false
    val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager?
    if (cm != null) {
        val ni = cm.activeNetworkInfo
        if (ni != null) {
            val mobileInfor = ni.type == ConnectivityManager.TYPE_MOBILE
            val wifiInfor = ni.type == ConnectivityManager.TYPE_WIFI
            // Only mobile and Wi-Fi count as available; any other network type, or no active
            // network, gives false.
            isNetworkAvailable = mobileInfor || wifiInfor
        }
    }
    if (!isNetworkAvailable && reloadJob?.isActive != true && context != null) {
        // retry
        AppHolder.getInstance().reloadData(context)
    }
    return isNetworkAvailable
}

/**
 * The call form callers use: NetworkReload.x from Kotlin and Java, forwarding to the values above.
 */
object NetworkReload {
    @JvmField
    val reloadLiveData: MutableLiveData<Boolean?> = app.startup.reloadLiveData

    var reloadJob: Job?
        get() = app.startup.reloadJob
        set(value) {
            app.startup.reloadJob = value
        }

    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean = app.startup.isNetworkAvailable(context)
}
