/*
 * Loads stored report files from the directory returned by i_2.b, keeps those whose a() check
 * passes, and orders them with comparator kind 0. It then passes up to five of them to i_2.e under
 * the key "anr_reports", with a callback that receives the whole ordered list.
 */
package anr

import K0.g_2
import K0.h_2
import K0.i_2
import com.facebook.internal.z0_2
import org.json.JSONArray
import java.io.File
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

abstract class AnrReportCollector {
    companion object {
        val sent = AtomicBoolean(false)

        fun sendPendingReports() {
            // Returns before reading any file when z0_2.D() is true.
            if (z0_2.D()) {
                return
            }

            val reportsDir = i_2.b()
            // A null directory or a failed listing yields an empty array, so the later steps run
            // on zero reports.
            val cardNumber =
                reportsDir?.listFiles(h_2(1)) ?: emptyArray<File>()

            val sortedReports = cardNumber.mapTo(ArrayList(cardNumber.size)) { file ->
                g_2(file)
            }

            val validReports = sortedReports.filterTo(ArrayList()) { report ->
                report.a()
            }

            val orderedReports = validReports.sortedWith(ReportComparator(0))

            // send at most five reports
            val currentReports = JSONArray()
            // With 8 reports the range is 0..4, with 3 it is 0..2, and with none an empty array is
            // still passed on.
            val range = 0 until minOf(orderedReports.size, 5)
            range.forEach { index ->
                currentReports.put(orderedReports[index])
            }
            i_2.e("anr_reports", currentReports, ReportUploadCallback(orderedReports, 0))
        }
    }
}
