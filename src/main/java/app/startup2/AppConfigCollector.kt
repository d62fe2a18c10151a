package app.startup2

import android.content.Context
import app.importrecord.WriteTagCoroutine
import app.startup.ErrorRetryDelay
import app.startup.ReloadCollector
import app.startup.ReloadDataFlow
import co.solvaza.library.views.BaseApplication
import P4.I_2
import S4.A_2
import S4.h0_2
import S4.w_2

class AppConfigCollector(private val context: Context) {
    suspend fun collect(scope: I_2) {
        // The context must be the BaseApplication instance itself; any other Context makes this
        // cast throw ClassCastException.
        val application = context as BaseApplication
        val source = h0_2(ReloadDataFlow(application, null))
        val retrying = A_2(source, ErrorRetryDelay(4, null, 1))
        val recovering = w_2(retrying, WriteTagCoroutine(3, null, 10))
        recovering.collect(ReloadCollector(scope, context, 1))
    }
}
