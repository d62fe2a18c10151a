/*
 * Onboarding step that logs the "ob1_phase2" view event while its views are set up. When Continue
 * is tapped, it asks the activity-shared ActionDispatcher to move to RemindUserCrFragment through
 * the generated navigation directions.
 */
package com.solrilin.nfctools.ui.onboard

import app.coroutines.Analytics
import androidx.fragment.app.activityViewModels
import co.solvaza.library.views.base.CommonBaseFragment
import com.solrilin.nfctools.databinding.FragmentAddMailContentBinding
import com.solrilin.nfctools.management.OnboardViewEvent
import s1.ActionDispatcher

class AddMailContentFragment : CommonBaseFragment<FragmentAddMailContentBinding>(FragmentAddMailContentBinding::class.java) {
    private val viewModel: ActionDispatcher by activityViewModels()

    override fun setupViews() {
        Analytics.logEvent(OnboardViewEvent("ob1_phase2"))
        binding?.txtContinue?.setOnClickListener {
            viewModel.navigate(AddMailContentFragmentDirections.actionAddMailContentFragmentToRemindUserCrFragment())
        }
    }
}
