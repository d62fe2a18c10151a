/*
 * Starts app config collection on a background IO coroutine unless the shared reload job is still
 * active. The worker reports success right away, without waiting for that job.
 */
package co.solvaza.library.worker

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.startup2.AppConfigCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.startup.NetworkReload

class ServiceWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {

    @JvmField
    val context: Context = appContext

    override fun doWork(): Result {
        Log.d("BaseApplication", "ServiceWorker doWork")
        val reLoadJob = NetworkReload.reloadJob
        // Start a new job only when none is running
        if (reLoadJob == null || !reLoadJob.isActive) {
            // The job is kept in NetworkReload so later runs can see it. Its scope is separate, so
            // it is not cancelled when the worker stops.
            NetworkReload.reloadJob = CoroutineScope(Dispatchers.IO).launch {
                AppConfigCollector(context = context).collect(this)
            }
        }

        return Result.success()
    }
}
