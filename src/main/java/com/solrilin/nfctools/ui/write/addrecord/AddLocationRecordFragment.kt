/*
 * Provides a form for an address record built around a single location field. setupViews focuses
 * that field and asks the input method to show the keyboard. It registers
 * LocationFragmentEventLambda with index 2 as the back callback, and wires back and save through
 * LocationSaveClickListener with indexes 0 and 1. The location field is checked on every text
 * change. It observes billing readiness and the view model's status and success streams, shows a
 * banner only when the billing manager is not connected, and loads the record named by the "data"
 * argument when one is given.
 */
package com.solrilin.nfctools.ui.write.addrecord

import s1.ActionDispatcher
import app.ads3.AdManager
import app.ads3.BannerAdRequest
import app.ads3.BillingManager
import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.activityViewModels
import app.nfc.NativeAdBinder
import app.fragments.LocationValidator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import co.solvaza.library.views.base.CommonBaseFragment
import com.solrilin.nfctools.databinding.FragmentAddLocationRecordBinding
import app.importrecord.FunctionObserver
import app.fragments.LocationFragmentEventLambda
import app.fragments.LocationObserver
import app.fragments.LocationSaveClickListener
import app.fragments.TextWatcherAdapter
import app.writetag.WriteViewModel
import app.nfc.write.AddressRecord

class AddLocationRecordFragment :
    CommonBaseFragment<FragmentAddLocationRecordBinding>(FragmentAddLocationRecordBinding::class.java) {

    var locationBinding: AddressRecord? = null

    val locationViewModel: WriteViewModel by viewModel()
    val recordViewModel: ActionDispatcher by activityViewModels()
    val backClickListener = LocationFragmentEventLambda(this, 0)
    var recordId = -1L
    private val banner: AdManager by inject()
    private val premiumViewModel: BillingManager by inject()

    override fun setupViews() {
        arguments?.let {
            recordId = it.getLong("data", -1L)
        }
        binding?.let {
            // Focus is requested first, because the input method shows the keyboard for the view
            // that holds focus.
            it.edtLocation.requestFocus()
            val imm =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // SHOW_IMPLICIT is only a hint, so the input method may still leave the keyboard
            // hidden.
            imm.showSoftInput(it.edtLocation, InputMethodManager.SHOW_IMPLICIT)
        }
        activity?.let {
            NativeAdBinder.registerBackCallback(it, LocationFragmentEventLambda(this, 2))
        }

        binding?.let {
            it.ivBack.setOnClickListener(LocationSaveClickListener(it, this, 0))
            it.edtLocation.addTextChangedListener(TextWatcherAdapter(LocationValidator(it, this)))
            it.saveBtn.setOnClickListener(LocationSaveClickListener(it, this, 1))
        }

        premiumViewModel.isReadyLiveData.observe(this, FunctionObserver(22, LocationObserver(this, 0)))
        binding?.let {
            // Banner requests are skipped when the billing manager reports a connection.
            if (!premiumViewModel.isConnected)
                banner.showBannerAd("AddLocationRecordFragment", it.linearBanner, BannerAdRequest(
                    hashMapOf("position" to "AddLocationRecordFragment")
                ))
        }

        locationViewModel.statusLive.observe(this, FunctionObserver(22, LocationObserver(this, 1)))
        locationViewModel.successLive.observe(this, FunctionObserver(22, LocationObserver(this, 2)))

        // With the default of -1, the form opens without loading a stored record.
        if (recordId != -1L) {
            locationViewModel.loadRecord(recordId)
        }
    }
}
