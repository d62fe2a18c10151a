/*
 * Runs when the report upload responds. If the response has no c value and its d object holds
 * success set to true, each report in the list is passed to i_2.a. Both kind branches run the same
 * steps.
 */
package anr

import K0.g_2
import K0.i_2
import com.facebook.b0_2
import com.facebook.n0_2
import org.json.JSONException

class ReportUploadCallback(val validReports: List<g_2>, val kind: Int) : b0_2 {
    override fun a(response: n0_2) {
        when (kind) {
            1 -> {
                val validReports = this.validReports
                try {
                    if (response.c == null) {
                        val data = response.d
                        // A null d or a success value of false leaves every report untouched.
                        if (data?.getBoolean("success") == true) {
                            validReports.forEach { report ->
                                i_2.a(report.a)
                            }
                        }
                    }
                } catch (e: JSONException) {
                }
            }
            else -> {
                val validReports = this.validReports
                try {
                    if (response.c == null) {
                        val data = response.d
                        if (data?.getBoolean("success") == true) {
                            validReports.forEach { report ->
                                i_2.a(report.a)
                            }
                        }
                    }
                } catch (e: JSONException) {
                }
            }
        }
    }
}
