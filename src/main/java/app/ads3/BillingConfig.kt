/*
 * Holds billing setup values, plus a shared instance into which extra parameters can be merged
 * later.
 */
package app.ads3

import android.app.Application
import app.analytics.AnalyticsSettings

internal class BillingConfig(
    val app: Application,
    private val apiKey: String?,
    enabled: Boolean,
    private val extraParams: HashMap<String, String>?,
    val environment: String,
    val settings: AnalyticsSettings?
) {

    /**
     * True only when the flag is set and apiKey is neither null nor empty.
     */
    val enabled = apiKey.isNullOrEmpty().not() && enabled

    companion object {

        internal var instance: BillingConfig? = null

        fun addAllToConfig(params: HashMap<String, String>) {
            params.forEach {
                // Skipped while instance or its extraParams is null; existing keys are
                // overwritten.
                instance?.extraParams?.set(it.key, it.value)
            }
        }
    }
}
