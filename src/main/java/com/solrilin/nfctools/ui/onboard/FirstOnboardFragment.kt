/*
 * First onboarding screen: it logs the "ob1" view event during view setup and, when Continue is
 * tapped, asks the activity-shared ActionDispatcher to move on to the advanced features screen.
 */
package com.solrilin.nfctools.ui.onboard

import app.coroutines.Analytics
import androidx.fragment.app.activityViewModels
import co.solvaza.library.views.base.CommonBaseFragment
import com.solrilin.nfctools.databinding.FragmentFirstOnboardBinding
import com.solrilin.nfctools.management.OnboardViewEvent
import s1.ActionDispatcher

class FirstOnboardFragment :
    CommonBaseFragment<FragmentFirstOnboardBinding>(FragmentFirstOnboardBinding::class.java) {
    private val viewModel: ActionDispatcher by activityViewModels()

    override fun setupViews() {
        Analytics.logEvent(OnboardViewEvent("ob1"))
        binding?.run {
            txtContinue.setOnClickListener {
                viewModel.navigate(FirstOnboardFragmentDirections.actionFirstOnboardFragmentToAdvancedFeaturesFragment())
            }
        }
    }
}
