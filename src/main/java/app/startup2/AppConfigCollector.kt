/*
 * Runs the app's reload flow. ReloadDataFlow emits into a cold flow, and ErrorRetryDelay(4)
 * decides whether a failure is retried. An error left after retrying is logged and swallowed, and
 * emitted values go to ReloadCollector.
 */
package app.startup2

import android.content.Context
import android.util.Log
import app.startup.ErrorRetryDelay
import app.startup.ReloadCollector
import app.startup.ReloadDataFlow
import co.solvaza.library.views.BaseApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen

class AppConfigCollector(private val context: Context) {
    suspend fun collect(scope: CoroutineScope) {
        // The cast throws ClassCastException if the application context is not a BaseApplication.
        val application = context.applicationContext as BaseApplication
        val reload = ReloadDataFlow(application)
        val retryDelay = ErrorRetryDelay(4)
        val source = flow { reload(this) }
        val retrying = source.retryWhen { cause, attempt -> retryDelay(cause, attempt) }
        // catch sits after retryWhen, so it only sees errors that retryWhen declined to retry.
        val recovering = retrying.catch { error ->
            Log.d("BaseApplication", "FlowReloadData catch " + error.message)
        }
        recovering.collect(ReloadCollector(scope, context))
    }
}
