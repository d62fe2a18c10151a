/*
 * Edits one Wi‑Fi record from an SSID, a password and a chosen authentication and encryption
 * option. The two options are held in DetailViewModel and default to the first entries of
 * AuthenOptionHolder.items and EncryptionOption.items. The record itself is loaded and saved
 * through a separate WriteViewModel, wifiViewModel. Listeners and observers are helper objects
 * built from this fragment or its binding plus an index, and arguments, system back and ads are
 * handled as in the other record forms.
 */
package com.solrilin.nfctools.ui.write.addrecord

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import co.solvaza.library.views.base.CommonBaseFragment
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.solrilin.nfctools.databinding.FragmentAddWifiRecordBinding
import app.ads3.AdManager
import app.ads3.BannerAdRequest
import app.ads3.BillingManager
import app.nfc.NativeAdBinder
import app.fragments.WifiActionInvoker
import app.fragments.WifiRecordClickListener
import app.fragments.WifiRecordFieldValidator
import app.fragments.WifiRecordObserver
import app.importrecord.FunctionObserver
import app.security.AuthenOptionHolder
import app.security.EncryptionOption
import app.nfc.write.WifiRecord2
import s1.ActionDispatcher
import app.writetag.DetailViewModel
import app.writetag.WriteViewModel
import app.fragments.TextWatcherAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddWifiRecordFragment :
    CommonBaseFragment<FragmentAddWifiRecordBinding>(FragmentAddWifiRecordBinding::class.java) {
    val actionDispatcher: ActionDispatcher by activityViewModels()
    val wifiViewModel: WriteViewModel by viewModel()
    var wifiRecord: WifiRecord2? = null
    val viewModel: DetailViewModel by viewModel()
    private val adLoader: AdManager by inject()
    private val purchaseViewModel: BillingManager by inject()

    /**
     * -1 means a new record; a stored record's id arrives under "data" in the arguments.
     */
    var recordId = -1L

    val backClickListener: () -> Unit = WifiActionInvoker(this, 0)

    override fun setupViews() {
        binding?.run {
            edtSSID.requestFocus()
            val imm =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(
                edtSSID,
                InputMethodManager.SHOW_IMPLICIT,
            )
        }

        binding?.run {
            // Back and Save use one listener type, selected by index 0 and 1.
            ivBack.setOnClickListener(WifiRecordClickListener(this, this@AddWifiRecordFragment, 0))
            // Each field is checked on every change.
            edtSSID.addTextChangedListener(TextWatcherAdapter(WifiRecordFieldValidator(this, this@AddWifiRecordFragment, 0)))
            // The password field uses the same validator type with index 1, where SSID uses 0.
            edtPassword.addTextChangedListener(TextWatcherAdapter(WifiRecordFieldValidator(this, this@AddWifiRecordFragment, 1)))
            saveBtn.setOnClickListener(WifiRecordClickListener(this, this@AddWifiRecordFragment, 1))
        }

        // The chosen authentication and encryption show in their rows and open their sheets.
        viewModel.authenOption.observe(this, FunctionObserver(24, WifiRecordObserver(this, 0)))
        viewModel.encryptionOption.observe(this, FunctionObserver(24, WifiRecordObserver(this, 1)))
        // Defaults are set only when the LiveData holds nothing, so a choice already present in
        // this view model stays; the observers registered just above receive whichever value
        // results.
        if (viewModel.authenOption.value == null) viewModel.authenOption.value = AuthenOptionHolder.items.first()
        if (viewModel.encryptionOption.value == null) viewModel.encryptionOption.value = EncryptionOption.items.first()
        // A saved record leaves the screen.
        wifiViewModel.statusLive.observe(this, FunctionObserver(24, WifiRecordObserver(this, 2)))

        purchaseViewModel.isReadyLiveData.observe(
            this,
            Observer { isReady ->
                if (isReady) {
                    binding?.linearBanner?.isVisible = false
                }
            },
        )

        binding?.run {
            activity?.let {
                NativeAdBinder.registerBackCallback(it) {
                    // System back replays a click on the back icon, so both routes share its
                    // listener.
                    ivBack.performClick()
                }
            }
            // Ads are requested only when isConnected is false; a successful native load makes the
            // banner container visible.
            if (purchaseViewModel.isConnected.not()) {
                val options =
                    NativeAdOptions.Builder().setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT).build()
                adLoader.loadNativeAd(
                    "AddRecordFragment",
                    {},
                    options,
                    { updateLayoutForLoadSuccess(true) },
                )
                adLoader.showBannerAd(
                    "AddWifiRecordFragment",
                    linearBanner,
                    BannerAdRequest(mapOf("position" to "AddWifiRecordFragment")),
                )
            }
        }
        arguments?.let {
            // Read after the option and status observers are set up, but before successLive is
            // observed and the load starts.
            recordId = it.getLong("data", -1L)
        }
        // The loaded record fills the form.
        wifiViewModel.successLive.observe(this, FunctionObserver(24, WifiRecordObserver(this, 4)))
        // With -1 nothing is loaded, and the form opens empty with the default options.
        if (recordId != -1L) {
            wifiViewModel.loadRecord(recordId)
        }
    }

    private fun updateLayoutForLoadSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            // Only ever shows the container; hiding happens in the isReadyLiveData observer.
            binding?.linearBanner?.isVisible = true
        }
    }
}
