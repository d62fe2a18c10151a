package com.solrilin.nfctools.ui.write.addrecord

import actions.ActionDispatcher
import app.ads3.AdManager
import app.ads3.BannerAdRequest
import app.ads3.BillingManager
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import backpress.registerBackCallback
import app.tasks.ActionCallback
import app.tasks.SwitchLambda
import co.solvaza.library.views.base.CommonBaseFragment
import com.solrilin.nfctools.databinding.FragmentAddEmailRecordBinding
import app.importrecord.FunctionObserver
import app.fragments.AddEmailRecordClickListener
import recordforms.EmailBannerProvider
import app.fragments.EmailFragmentEventLambda
import recordforms.EmailPremiumProvider
import app.fragments.EmailRecordObserver
import app.fragments.EmailStoreProvider
import recordforms.EmailViewModelFactory
import textwatch.TextWatcherAdapter
import app.writetag.WriteViewModel
import writing.EmailRecord

/**
 * Form for an email record. A "data" argument holds the id of an existing record to edit.
 */
class AddEmailRecordFragment :
    CommonBaseFragment<FragmentAddEmailRecordBinding>(FragmentAddEmailRecordBinding::class.java) {

    var emailBinding: EmailRecord? = null

    private val emailViewModel: WriteViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        EmailViewModelFactory(this, null, EmailStoreProvider(this), null, null)
    )
    private val recordViewModel: ActionDispatcher by activityViewModels()
    private val backClickListener = EmailFragmentEventLambda(this, 0)
    /**
     * -1 means a new record; no load happens.
     */
    private var recordId = -1L
    private val banner: AdManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED, EmailBannerProvider(this, null, null))
    private val premiumViewModel: BillingManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED, EmailPremiumProvider(this, null, null))

    override fun setupView() {
        arguments?.let {
            recordId = it.getLong("data", -1L)
        }
        binding?.let {
            it.ivBack.setOnClickListener(AddEmailRecordClickListener(it, this))
            // Runs on each change to the recipient field.
            it.edtTo.addTextChangedListener(TextWatcherAdapter(SwitchLambda(11, it, this)))
            it.saveBtn.setOnClickListener(AddEmailRecordClickListener(this, it))
        }

        emailViewModel.statusLive.observe(this, FunctionObserver(21, EmailRecordObserver(this, 0)))
        premiumViewModel.isReadyLiveData.observe(this, FunctionObserver(21, EmailRecordObserver(this, 1)))
        binding?.let {
            activity?.let { activity ->
                registerBackCallback(activity, ActionCallback(it, 27))
            }

            // A banner is requested only while premiumViewModel.isConnected is false.
            if (!premiumViewModel.isConnected)
                AdManager.showBannerAd(banner, "AddEmailRecordFragment", it.linearBanner, BannerAdRequest(
                    hashMapOf("position" to "AddEmailRecordFragment")
                ))
        }
        emailViewModel.successLive.observe(this, FunctionObserver(21, EmailRecordObserver(this, 2)))

        // Loads the stored record so the form can be filled for editing.
        if (recordId != -1L) {
            emailViewModel.loadRecord(recordId)
        }
    }

    override fun onStart() {
        super.onStart()
        // Applied to the whole activity window on every start, so the form resizes above the
        // keyboard.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }
}
