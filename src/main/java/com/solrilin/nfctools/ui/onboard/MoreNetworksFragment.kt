/*
 * Onboarding step that logs the "ob2_phase2" view event during view setup. When Continue is
 * tapped, it asks the activity-shared ActionDispatcher to move on to ContinueNotePhase1CrFragment.
 */
package com.solrilin.nfctools.ui.onboard

import app.coroutines.Analytics
import androidx.fragment.app.activityViewModels
import co.solvaza.library.views.base.CommonBaseFragment
import com.solrilin.nfctools.databinding.FragmentMoreNetworksBinding
import com.solrilin.nfctools.management.OnboardViewEvent
import s1.ActionDispatcher

class MoreNetworksFragment :
    CommonBaseFragment<FragmentMoreNetworksBinding>(FragmentMoreNetworksBinding::class.java) {
    private val viewModel: ActionDispatcher by activityViewModels()

    override fun setupViews() {
        Analytics.logEvent(OnboardViewEvent("ob2_phase2"))
        binding?.txtContinue?.setOnClickListener {
            viewModel.navigate(MoreNetworksFragmentDirections.actionMoreNetworksFragmentToContinueNotePhase1CrFragment())
        }
    }
}
