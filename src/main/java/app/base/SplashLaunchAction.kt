/*
 * Function object for a splash activity. Variant 0 marks the activity launched, starts the intent
 * from createNextIntent and finishes it, logs any exception and returns Unit. Any other variant
 * builds a PreferenceStore.
 */
package app.base

import app.billing.PreferenceStore
import app.startup.logException
import co.solvaza.library.views.base.BaseSplashActivity

class SplashLaunchAction(
    val activity: BaseSplashActivity,
    val variant: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (variant) {
            0 -> {
                try {
                    activity.launched = true
                    activity.startActivity(activity.createNextIntent())
                    activity.finish()
                } catch (ex: Exception) {
                    logException(ex)
                }
                Unit
            }

            else -> PreferenceStore(activity)
        }
    }
}
