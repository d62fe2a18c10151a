/*
 * Routes calls from several callback interfaces through one class whose constructor type picks the
 * behaviour of each method. The b method flips a feature flag, installs a crash handler and
 * uploads stored crash-shield reports, uploads stored error reports, or starts a repeating monitor
 * check. Each of those paths works on global state held elsewhere: FeatureFlags.enabled,
 * CrashHandler.instance guarded by CrashHandler.lock, and Monitor.started. The other methods map
 * type to a bundle creator or an interpolation curve, or label tabs.
 */
package app.integration

import android.os.Bundle
import android.util.Log
import android.view.SurfaceView

import androidx.activity.result.ActivityResultCallback
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import androidx.media3.common.AdPlaybackState
import androidx.media3.common.AudioAttributes
import androidx.media3.common.Bundleable
import androidx.media3.common.ColorInfo
import androidx.media3.common.DebugViewProvider
import androidx.media3.common.DeviceInfo
import androidx.media3.common.Format
import androidx.media3.common.HeartRating
import androidx.media3.common.MediaItem
import androidx.media3.common.StreamKey

import com.facebook.C0_2
import com.facebook.V_2
import com.facebook.d0
import com.facebook.h0_2
import com.facebook.internal.F_2
import com.facebook.internal.I_2
import com.facebook.internal.L_2
import com.facebook.internal.s0_2
import com.facebook.internal.z0_2
import com.facebook.j0_2
import com.facebook.l0_2
import com.facebook.z_2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import app.crashreport.CrashReportFile
import app.crashreport.CrashReportFileFilter
import app.crashreport.CrashReportStorage
import app.crashreport.ReportCallback
import app.crashreport.ReportSettings
import crashreport.CrashHandler
import crashreport.CrashReportUploader
import errorreport.ErrorReport
import features.FeatureFlags
import monitor.Monitor
import monitor.MonitorSchedule
import anr.ReportComparator

import java.io.File
import java.util.ArrayList
import java.util.concurrent.TimeUnit

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Every interface method switches on type on its own, and values it does not list fall into its
 * else branch, so one instance can answer each interface differently.
 */
class ActionDispatcher(val type: Int) : F_2, TabLayoutMediator.TabConfigurationStrategy, ActivityResultCallback<Any?>, Interpolator, Bundleable.Creator<Bundleable>, DebugViewProvider {

    /**
     * Type 0 sets the flag to match enabled; types 1, 2 and all others do nothing when enabled is
     * false.
     */
    override fun b(enabled: Boolean) {
        when (type) {
            0 -> if (enabled) FeatureFlags.enabled.set(true) else FeatureFlags.enabled.set(false)
            1 -> {
                if (enabled) {
                    // Holding the lock keeps two concurrent calls from both installing a handler;
                    // the upload above the instance check still runs on every enabled call.
                    synchronized(CrashHandler.lock) {
                        if (C0_2.a()) {
                            CrashReportUploader.uploadCrashReports()
                        }
                        if (CrashHandler.instance != null) {
                            Log.w(CrashHandler.TAG, "Already enabled!")
                            // This leaves only the locked block, so the CrashShield step below
                            // still runs on a repeated call.
                            return@synchronized
                        }
                        // The current handler is read before the replacement, since afterwards the
                        // default would be the new one.
                        val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
                        CrashHandler.instance = CrashHandler(defaultUncaughtExceptionHandler, null)
                        Thread.setDefaultUncaughtExceptionHandler(CrashHandler.instance)
                    }
                    if (L_2.b(I_2.CrashShield)) {
                        ReportSettings.enabled = true
                        if (C0_2.a() && !z0_2.D()) {
                            val reportStorage = CrashReportStorage.reportDir()
                            // A null report directory gives an empty array, so no request is built
                            // or sent.
                            val files = reportStorage?.listFiles(CrashReportFileFilter(2)) ?: arrayOf()
                            val arrayList = ArrayList<h0_2>()
                            val length = files.size
                            var i = 0
                            while (i < length) {
                                val reportFile = CrashReportFile(files[i], null)
                                if (reportFile.isValid()) {
                                    val jsonObject = JSONObject()
                                    // A JSONException drops only this file's request, and the loop
                                    // goes on with the next file.
                                    try {
                                        jsonObject.put("crash_shield", reportFile.toString())
                                        // The path is formed as "<V_2.b()>/instruments", one
                                        // request per valid file.
                                        arrayList.add(d0.h(null, String.format("%s/instruments", V_2.b()), jsonObject, ReportCallback(reportFile, 0)))
                                    } catch (e: JSONException) {
                                    }
                                }
                                i++
                            }
                            // Requests are batched and run only if at least one file produced one.
                            if (!arrayList.isEmpty()) {
                                val requests = l0_2(arrayList)
                                s0_2.o(requests)
                                j0_2(requests).executeOnExecutor(V_2.d())
                            }
                        }
                    }
                    // The returned value is not used.
                    L_2.b(I_2.ThreadCheck)
                }
            }

            2 -> {
                if (enabled && C0_2.a() && !z0_2.D()) {
                    val reportStorage = CrashReportStorage.reportDir()
                    val files: Array<File> = if (reportStorage == null) arrayOf() else reportStorage.listFiles(CrashReportFileFilter(3))
                    val arrayList = ArrayList<ErrorReport>()
                    val length = files.size
                    var i = 0
                    while (i < length) {
                        val report = ErrorReport(files[i])
                        // Reports missing a message or a timestamp are left out.
                        if (report.message != null && report.timestamp != null) {
                            arrayList.add(report)
                        }
                        i++
                    }
                    arrayList.sortWith(ReportComparator(2))
                    val jsonArray = JSONArray()
                    var i2 = 0
                    // At most 1000 reports are sent, so with 1500 valid reports only indices 0 to
                    // 999 go into the array.
                    while (i2 < arrayList.size && i2 < 1000) {
                        jsonArray.put(arrayList[i2])
                        i2++
                    }
                    // This runs even when no report qualified, with an empty array, and the
                    // callback gets the whole sorted list.
                    CrashReportStorage.sendReports("error_reports", jsonArray, ReportCallback(arrayList, 1))
                }
            }

            else -> if (enabled) {
                synchronized(Monitor::class.java) {
                    // getAndSet lets only the first caller, which sees false, upload and schedule;
                    // later calls find true and skip both.
                    if (!Monitor.started.getAndSet(true)) {
                        if (C0_2.a()) {
                            Monitor.uploadReports()
                        }
                        // The check starts at once and then runs again 500 ms after each run
                        // finishes.
                        MonitorSchedule.executor.scheduleWithFixedDelay(MonitorSchedule.checkTask, 0L, 500L, TimeUnit.MILLISECONDS)
                    }
                }
            }
        }
    }

    /**
     * Types 13 to 28 each pick a creator; 17 and any unlisted value fall to SubtitleConfiguration.
     */
    override fun fromBundle(bundle: Bundle): Bundleable = when (type) {
        13 -> AdPlaybackState.a(bundle)
        14 -> AdPlaybackState.AdGroup.a(bundle)
        15 -> AudioAttributes.a(bundle)
        16 -> ColorInfo.a(bundle)
        18 -> DeviceInfo.a(bundle)
        19 -> Format.a(bundle)
        20 -> HeartRating.b(bundle)
        21 -> MediaItem.a(bundle)
        22 -> MediaItem.AdsConfiguration.a(bundle)
        23 -> MediaItem.ClippingConfiguration.a(bundle)
        24 -> MediaItem.DrmConfiguration.a(bundle)
        25 -> MediaItem.LiveConfiguration.a(bundle)
        26 -> MediaItem.LocalConfiguration.a(bundle)
        27 -> StreamKey.fromBundle(bundle)
        28 -> MediaItem.RequestMetadata.a(bundle)
        else -> MediaItem.SubtitleConfiguration.a(bundle)
    }

    /**
     * This ignores type and passes both sizes straight through.
     */
    override fun getDebugPreviewSurfaceView(i: Int, i2: Int): SurfaceView = DebugViewProvider.a(i, i2)

    /**
     * Types 6 to 11 pick a curve; any other value uses Transition.b.
     */
    override fun getInterpolation(f: Float): Float = when (type) {
        6 -> Transition.a(f)
        7 -> Transition.h(f)
        8 -> Transition.f(f)
        9 -> Transition.e(f)
        10 -> Transition.c(f)
        11 -> Transition.g(f)
        else -> Transition.b(f)
    }

    override fun onActivityResult(result: Any?) {
        // The result is only type-checked; nothing else is done with it.
        result as z_2?
    }

    override fun onConfigureTab(tab: TabLayout.Tab, i: Int) {
        // Position 0 gets the first label and every other position the second.
        tab.text = if (i == 0) "Tag Content" else "Tag Product Info"
    }
}
