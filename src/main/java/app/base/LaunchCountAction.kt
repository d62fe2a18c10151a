/*
 * Function object bound to an activity. Variant 0 builds a PreferenceStore for it. Any other
 * variant raises by one a launch counter keyed by the activity's class simple name, saves it and
 * returns the new count.
 */
package app.base

import app.billing.PreferenceStore
import app.startup.getDefaultPreferences
import co.solvaza.library.views.base.CommonBaseActivity

class LaunchCountAction(
    val activity: CommonBaseActivity<*>,
    val variant: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (variant) {
            0 -> PreferenceStore(activity)
            else -> {
                // A missing key reads as 0, so the first call stores and returns 1.
                val currentCount = activity
                    .preferenceStore
                    .context
                    .getDefaultPreferences()
                    .getLong("LAUNCH_COUNT_${activity::class.java.simpleName}", 0)
                val newCount = currentCount + 1
                activity.preferenceStore.saveLong(
                    newCount,
                    "LAUNCH_COUNT_${activity::class.java.simpleName}"
                )
                newCount
            }
        }
    }
}
