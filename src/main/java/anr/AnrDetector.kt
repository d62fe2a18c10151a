/*
 * Scans the processes that the ActivityManager reports in an error state. For each of this app's
 * own processes flagged as not responding, it turns the main thread's current stack into a JSON
 * array string and reports it at most once per process entry. A shared companion field keeps the
 * last recorded string, so repeated calls with an unchanged main-thread stack produce no new
 * report.
 */
package anr

import app.defaults.DefaultValues
import K0.g_2
import K0.i_2
import android.app.ActivityManager
import android.app.ActivityManager.ProcessErrorStateInfo
import android.os.Looper
import android.os.Process
import org.json.JSONArray
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

abstract class AnrDetector {
    companion object {
        val uid = Process.myUid()
        val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
        /**
         * Holds the stack string of the latest report attempt and is compared only against the
         * newest one, so a stack sequence A, then B, then A again reports A twice.
         */
        var lastStackTrace = ""

        val reportOrdering = DefaultValues(9)

        fun reportAnrs(am: ActivityManager) {
            // A null list from processesInErrorState skips the whole scan.
            am.processesInErrorState?.let { processes ->
                for (process in processes) {
                    // Entries are handled only when their condition is NOT_RESPONDING and their
                    // uid equals this process's uid, so other conditions and other apps are
                    // ignored.
                    if (process.condition == ProcessErrorStateInfo.NOT_RESPONDING &&
                        process.uid == uid
                    ) {
                        val mainThread: Thread = Looper.getMainLooper().thread
                        // Puts one string per frame into a JSON array, so two frames give a
                        // two-element array, and equal stacks give equal strings for the duplicate
                        // check.
                        fun tracesAsString(trace: Array<StackTraceElement>): String {
                            return JSONArray().apply {
                                trace.forEach {
                                    put(it.toString())
                                }
                            }.toString()
                        }
                        //得到anr的堆栈
                        val item = tracesAsString(mainThread.stackTrace)
                        // only unique anr traces
                        if (item != this.lastStackTrace) {
                            //过滤掉 com.facebook.appevents.codeless 相关的anr
                            for (traceElement in mainThread.stackTrace) {
                                // Acts on the first frame that passes i_2.c and is not excluded
                                // below; a continue moves on to the next frame, and either break
                                // ends the walk after one report attempt.
                                if (i_2.c(traceElement)) {
                                    // A frame under either package prefix is skipped only when its
                                    // method starts with onClick, onItemClick or onTouch; any
                                    // other method there still triggers the report.
                                    if (traceElement.className.startsWith("com.facebook.appevents.codeless") || traceElement.className.startsWith("com.facebook.appevents.suggestedevents")) {
                                        when {
                                            traceElement.methodName.startsWith("onClick") -> continue
                                            traceElement.methodName.startsWith("onItemClick") -> continue
                                            traceElement.methodName.startsWith("onTouch") -> continue
                                        }
                                    }
                                    // The string is recorded before the a() check, so a report
                                    // that fails the check still counts as already seen.
                                    this.lastStackTrace = item
                                    val report = g_2(process.shortMsg, item)
                                    if (!report.a()) {
                                        break
                                    }
                                    val logString = report.toString()
                                    i_2.f(report.a, logString)
                                    break
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
