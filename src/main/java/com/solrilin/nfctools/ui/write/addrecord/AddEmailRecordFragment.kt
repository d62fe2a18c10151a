/*
 * Provides a form for an email record, with the recipient field checked on each text change and a
 * save button. setupViews takes an optional record id from the "data" argument and wires back and
 * save clicks through two AddEmailRecordClickListener instances built with swapped arguments. It
 * registers observers for statusLive, successLive and the billing manager's isReadyLiveData. A
 * banner is shown only while the billing manager is not connected. An id other than -1 loads that
 * record from the view model; with no id, nothing is loaded.
 */
package com.solrilin.nfctools.ui.write.addrecord

import s1.ActionDispatcher
import app.ads3.AdManager
import app.ads3.BannerAdRequest
import app.ads3.BillingManager
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import app.nfc.NativeAdBinder
import app.fragments.EmailToValidator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import co.solvaza.library.views.base.CommonBaseFragment
import com.solrilin.nfctools.databinding.FragmentAddEmailRecordBinding
import app.importrecord.FunctionObserver
import app.fragments.AddEmailRecordClickListener
import app.fragments.EmailFragmentEventLambda
import app.fragments.EmailRecordObserver
import app.fragments.TextWatcherAdapter
import app.writetag.WriteViewModel
import app.nfc.write.EmailRecord2

class AddEmailRecordFragment :
    CommonBaseFragment<FragmentAddEmailRecordBinding>(FragmentAddEmailRecordBinding::class.java) {

    var emailBinding: EmailRecord2? = null

    val emailViewModel: WriteViewModel by viewModel()
    val recordViewModel: ActionDispatcher by activityViewModels()
    val backClickListener = EmailFragmentEventLambda(this, 0)
    /**
     * Stays -1 unless the "data" argument carries an id.
     */
    var recordId = -1L
    private val banner: AdManager by inject()
    private val premiumViewModel: BillingManager by inject()

    override fun setupViews() {
        arguments?.let {
            recordId = it.getLong("data", -1L)
        }
        binding?.let {
            it.ivBack.setOnClickListener(AddEmailRecordClickListener(it, this))
            it.edtTo.addTextChangedListener(TextWatcherAdapter(EmailToValidator(it, this)))
            it.saveBtn.setOnClickListener(AddEmailRecordClickListener(this, it))
        }

        emailViewModel.statusLive.observe(this, FunctionObserver(21, EmailRecordObserver(this, 0)))
        premiumViewModel.isReadyLiveData.observe(this, FunctionObserver(21, EmailRecordObserver(this, 1)))
        binding?.let {
            activity?.let { activity ->
                NativeAdBinder.registerBackCallback(activity) { it.ivBack.performClick() }
            }

            if (!premiumViewModel.isConnected)
                banner.showBannerAd("AddEmailRecordFragment", it.linearBanner, BannerAdRequest(
                    hashMapOf("position" to "AddEmailRecordFragment")
                ))
        }
        emailViewModel.successLive.observe(this, FunctionObserver(21, EmailRecordObserver(this, 2)))

        // Only an explicitly passed id triggers a load.
        if (recordId != -1L) {
            emailViewModel.loadRecord(recordId)
        }
    }

    override fun onStart() {
        super.onStart()
        // Applied on every start so the keyboard resizes the window instead of covering the form.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }
}
