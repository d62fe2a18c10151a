/*
 * Shows the close button after a 3-second wait, unless binding is null by then or the coroutine is
 * cancelled first.
 */
package app.onboard

import android.view.View
import com.solrilin.nfctools.ui.onboard.HelpUsGrowFragment
import kotlinx.coroutines.delay

suspend fun helpUsGrowCloseDelayJob(fragment: HelpUsGrowFragment) {
    delay(3000)
    fragment.binding?.imgClose?.visibility = View.VISIBLE
}
