/*
 * Routes onboarding events to navigation. The handler works as a function from an event to Unit:
 * it acts on a NavDirections or an OnboardFinishState and ignores any other value.
 */
package app.onboard

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import app.billing.PreferenceStore
import app.resources.IdRes
import com.solrilin.nfctools.MainActivity
import com.solrilin.nfctools.ui.onboard.OnboardActivity

/**
 * Takes the onboarding navigation events: a NavDirections moves the fragNavHost on, and
 * OnboardFinishState ends onboarding and opens the main screen in a new task.
 */
class OnboardNavigationHandler(private val activity: AppCompatActivity) : (Any?) -> Any? {
    override fun invoke(event: Any?): Any? {
        when (event) {
            is NavDirections -> {
                // The cast assumes fragNavHost holds a NavHostFragment. A missing fragment or a
                // fragment of another type makes it throw.
                val host = activity.supportFragmentManager.findFragmentById(IdRes.fragNavHost) as NavHostFragment
                host.navController.navigate(event)
            }

            is OnboardFinishState -> {
                // The guide for users of an older version is shown only once.
                if (activity is OnboardActivity) PreferenceStore(activity).save(true, "IS_STOP_GUIDE_OLD_USER")
                val intent = Intent(activity, MainActivity::class.java)
                // NEW_TASK combined with CLEAR_TASK removes every activity of the current task, so
                // pressing back on the main screen does not return to onboarding.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                activity.startActivity(intent)
                activity.finish()
            }
        }
        // Always returns Unit, whatever the event, to fit the (Any?) -> Any? signature.
        return Unit
    }
}
