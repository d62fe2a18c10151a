/*
 * Onboarding step that can sit in two different hosts and changes its behaviour depending on which
 * activity holds it. Under OnboardActivity it logs "ob3_phase2", shows the page indicator and
 * continues to the premium screen. Under any other host it logs "ob2", hides the indicator and
 * continues to the mail content screen.
 */
package com.solrilin.nfctools.ui.onboard

import app.coroutines.Analytics
import android.view.View
import androidx.fragment.app.activityViewModels
import co.solvaza.library.views.base.CommonBaseFragment
import com.solrilin.nfctools.databinding.FragmentAdvancedFeaturesBinding
import com.solrilin.nfctools.management.OnboardViewEvent
import s1.ActionDispatcher

class AdvancedFeaturesFragment :
    CommonBaseFragment<FragmentAdvancedFeaturesBinding>(
        FragmentAdvancedFeaturesBinding::class.java
    ) {
    private val viewModel: ActionDispatcher by activityViewModels()

    override fun setupViews() {
        Analytics.logEvent(
            OnboardViewEvent(
                if (activity is OnboardActivity) {
                    "ob3_phase2"
                } else {
                    "ob2"
                }
            )
        )
        binding?.run {
            txtContinue.setOnClickListener {
                // requireActivity throws if the fragment is detached when the tap arrives. The
                // nullable activity checks elsewhere in this method simply take the else branch
                // when activity is null.
                if (requireActivity() is OnboardActivity) {
                    viewModel.navigate(AdvancedFeaturesFragmentDirections.actionAdvancedFeaturesFragmentToPremiumOnboardFragment())
                } else {
                    viewModel.navigate(
                        AdvancedFeaturesFragmentDirections.actionAdvancedFeaturesFragmentToAddMailContentFragment()
                    )
                }
            }
            linearIndicator.visibility =
                if (activity is OnboardActivity) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }
    }
}
