/*
 * Function object bound to a CommonBaseActivityNoBinding. Variant 0 builds a PreferenceStore for
 * it. Any other variant raises by one a launch counter keyed by the class simple name, saves it
 * and returns the new count.
 */
package app.base

import app.billing.PreferenceStore
import app.startup.getDefaultPreferences
import co.solvaza.library.views.base.CommonBaseActivityNoBinding

class LaunchCountNoBindingAction(
    val binding: CommonBaseActivityNoBinding,
    val variant: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (variant) {
            0 -> PreferenceStore(binding)
            else -> {
                // A missing key reads as 0, so the first call stores and returns 1.
                val currentCount = binding
                    .preferenceStore
                    .context
                    .getDefaultPreferences()
                    .getLong("LAUNCH_COUNT_${binding::class.java.simpleName}", 0)
                val newCount = currentCount + 1
                binding.preferenceStore.saveLong(
                    newCount,
                    "LAUNCH_COUNT_${binding::class.java.simpleName}"
                )
                newCount
            }
        }
    }
}
