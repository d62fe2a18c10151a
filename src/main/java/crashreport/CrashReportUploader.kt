/*
 * Uploads up to five valid crash report files as one JSON array under crash_reports, taken in the
 * order set by ReportComparator in mode 1. It returns early when z0_2.D() is true. A missing
 * directory or a failed listing counts as no files.
 */
package crashreport

import anr.ReportComparator
import anr.ReportUploadCallback
import app.crashreport.CrashReportFile
import app.crashreport.CrashReportFileFilter
import app.crashreport.CrashReportStorage
import com.facebook.internal.z0_2
import org.json.JSONArray

object CrashReportUploader {

    fun uploadCrashReports() {
        if (z0_2.D()) return
        val direct = CrashReportStorage.getDirectory()
        val files = direct?.listFiles(CrashReportFileFilter(0)) ?: emptyArray()
        val list = ArrayList<CrashReportFile>(files.size)
        for (file in files) {
            list += CrashReportFile(file)
        }
        val candidates = list.filter { it.isValid() }
        val sorted = candidates.sortedWith(ReportComparator(1))
        // Only the first five sorted reports are sent
        val max = minOf(sorted.size, 5)
        val arr = JSONArray()

        for (i in 0 until max) {
            arr.put(sorted[i] as Any)
        }
        // The callback receives the whole sorted list, not only the part that is sent. With eight
        // valid reports, five are sent and all eight are handed to the callback.
        CrashReportStorage.upload(
            "crash_reports",
            arr,
            ReportUploadCallback(sorted, 1)
        )
    }
}
