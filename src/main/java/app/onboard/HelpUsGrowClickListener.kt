/*
 * Click listener that ends onboarding on the help-us-grow screen.
 */
package app.onboard

import android.view.View
import com.solrilin.nfctools.ui.onboard.HelpUsGrowFragment

class HelpUsGrowClickListener(
    private val fragment: HelpUsGrowFragment,
    private val mode: Int
) : View.OnClickListener {
    /**
     * Mode 0 and every other mode take the same action: they dispatch OnboardFinishState.INSTANCE
     * to the fragment's view model.
     */
    override fun onClick(v: View?) {
        when (mode) {
            0 -> fragment.viewModel.dispatch(OnboardFinishState.INSTANCE)
            else -> fragment.viewModel.dispatch(OnboardFinishState.INSTANCE)
        }
    }
}
