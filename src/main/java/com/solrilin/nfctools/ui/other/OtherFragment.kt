/*
 * Settings-style tab that wires its rows to click handlers and keeps a "read at launch" switch in
 * sync with stored preferences. When it resumes, it marks its tab as current in the
 * activity-scoped ScreenViewModel, and it watches isReadyLiveData for as long as it lives.
 */
package com.solrilin.nfctools.ui.other

import androidx.fragment.app.activityViewModels
import co.solvaza.library.views.base.CommonBaseFragment
import com.solrilin.nfctools.databinding.FragmentOtherBinding
import app.billing.PreferenceStore
import app.importrecord.FunctionObserver
import app.ads3.BillingManager
import app.resources.NavTab
import app.resources.ScreenViewModel
import app.ui.sheet.ReadAtLaunchCheckedListener
import app.ui.sheet.OtherClickListener
import s1.ActionDispatcher
import org.koin.android.ext.android.inject

class OtherFragment : CommonBaseFragment<FragmentOtherBinding>(FragmentOtherBinding::class.java) {
    /**
     * Shared with the host activity through activityViewModels, so every fragment in that activity
     * sees the same instance.
     */
    val settingsViewModel: ActionDispatcher by activityViewModels()
    private val mainViewModel: ScreenViewModel by activityViewModels()
    private val tagViewModel: BillingManager by inject()
    private val widgetSettings: PreferenceStore by inject()

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not just the first, so the shared tab state points back here
        // whenever the fragment returns to the front.
        mainViewModel.tagStatus.value = NavTab.OTHER
    }

    override fun setupViews() {
        binding?.apply {

            linearCopyTag.setOnClickListener(OtherClickListener(this@OtherFragment, 0))
            linearEraseTag.setOnClickListener(OtherClickListener(this@OtherFragment, 1))
            linearSetPassword.setOnClickListener(OtherClickListener(this@OtherFragment, 2))
            // The switch gets its stored value before the listener is attached, so setting that
            // starting value does not fire the listener.
            switchWidget.isChecked = widgetSettings.isReadAtAppLaunch()
            switchWidget.setOnCheckedChangeListener(ReadAtLaunchCheckedListener(this@OtherFragment))
            linearImportRecords.setOnClickListener(OtherClickListener(this@OtherFragment, 3))
            imgSetting.setOnClickListener(OtherClickListener(this@OtherFragment, 4))

        }

        // The fragment itself is the lifecycle owner here, so the observer is removed when the
        // fragment is destroyed.
        tagViewModel.isReadyLiveData.observe(this, FunctionObserver(7, OtherPremiumObserver(this@OtherFragment)))
    }

    companion object {
    }
}
