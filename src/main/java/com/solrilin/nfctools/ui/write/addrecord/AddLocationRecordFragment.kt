package com.solrilin.nfctools.ui.write.addrecord

import actions.ActionDispatcher
import app.ads3.AdManager
import app.ads3.BannerAdRequest
import app.ads3.BillingManager
import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.activityViewModels
import backpress.registerBackCallback
import app.tasks.SwitchLambda
import co.solvaza.library.views.base.CommonBaseFragment
import com.solrilin.nfctools.databinding.FragmentAddLocationRecordBinding
import app.importrecord.FunctionObserver
import app.fragments.LocationBannerProvider
import app.fragments.LocationFragmentEventLambda
import app.fragments.LocationObserver
import app.fragments.LocationPremiumProvider
import app.fragments.LocationSaveClickListener
import app.fragments.LocationStoreProvider
import app.fragments.LocationViewModelFactory
import textwatch.TextWatcherAdapter
import app.writetag.WriteViewModel
import app.nfc.write.AddressRecord

/**
 * Form for a location record. A "data" argument holds the id of an existing record to edit. The
 * location field takes focus and asks for the keyboard on setup.
 */
class AddLocationRecordFragment :
    CommonBaseFragment<FragmentAddLocationRecordBinding>(FragmentAddLocationRecordBinding::class.java) {

    var locationBinding: AddressRecord? = null

    private val locationViewModel: WriteViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        LocationViewModelFactory(this, null, LocationStoreProvider(this), null, null)
    )
    private val recordViewModel: ActionDispatcher by activityViewModels()
    private val backClickListener = LocationFragmentEventLambda(this, 0)
    private var recordId = -1L
    private val banner: AdManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED, LocationBannerProvider(this, null, null))
    private val premiumViewModel: BillingManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED, LocationPremiumProvider(this, null, null))

    override fun setupView() {
        arguments?.let {
            recordId = it.getLong("data", -1L)
        }
        binding?.let {
            // Focus must be on the field before showSoftInput, which targets that view.
            it.edtLocation.requestFocus()
            val imm =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // SHOW_IMPLICIT is only a request; the input method may ignore it and stay hidden.
            imm.showSoftInput(it.edtLocation, InputMethodManager.SHOW_IMPLICIT)
        }
        activity?.let {
            registerBackCallback(it, LocationFragmentEventLambda(this, 2))
        }

        binding?.let {
            it.ivBack.setOnClickListener(LocationSaveClickListener(it, this, 0))
            it.edtLocation.addTextChangedListener(TextWatcherAdapter(SwitchLambda(12, it, this)))
            it.saveBtn.setOnClickListener(LocationSaveClickListener(it, this, 1))
        }

        premiumViewModel.isReadyLiveData.observe(this, FunctionObserver(22, LocationObserver(this, 0)))
        binding?.let {
            // A banner is requested only while premiumViewModel.isConnected is false.
            if (!premiumViewModel.isConnected)
                AdManager.showBannerAd(banner, "AddLocationRecordFragment", it.linearBanner, BannerAdRequest(
                    hashMapOf("position" to "AddLocationRecordFragment")
                ))
        }

        locationViewModel.statusLive.observe(this, FunctionObserver(22, LocationObserver(this, 1)))
        locationViewModel.successLive.observe(this, FunctionObserver(22, LocationObserver(this, 2)))

        // A recordId of -1 means a new record, so nothing is loaded.
        if (recordId != -1L) {
            locationViewModel.loadRecord(recordId)
        }
    }
}
