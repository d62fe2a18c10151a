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
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.solrilin.nfctools.databinding.FragmentAddWifiRecordBinding
import app.ads3.AdManager
import app.ads3.BannerAdRequest
import app.ads3.BillingManager
import extensions.setOnBackPressed
import app.nfc.write.WifiRecord2
import shared.ActionDispatcher
import viewmodel.WifiViewModel
import app.writetag.WriteViewModel
import watchers.TextWatcherAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Screen for a Wi-Fi record built from SSID and password fields, with security picked from a
 * drop-down list.
 */
class AddWifiRecordFragment :
    CommonBaseFragment<FragmentAddWifiRecordBinding>(FragmentAddWifiRecordBinding::class.java) {
    private val sharedViewModel: ActionDispatcher by activityViewModels()
    private val recordViewModel: WriteViewModel by viewModel()
    var recordHelper: WifiRecord2? = null
    private val wifiViewModel: WifiViewModel by viewModel()
    private val adLoader: AdManager by inject()
    private val purchaseViewModel: BillingManager by inject()

    fun getWifiViewModel() = wifiViewModel

    private var recordId = -1L

    private val backPressedCallback: () -> Unit = {
        handleBackPressedOfCurrentFragment()
    }

    override fun setupView() {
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
            ivBack.setOnClickListener { onBackClick(it) }
            // Both watchers rebuild the whole record from both fields, so it always pairs the
            // latest SSID with the latest password. For example, typing "a" into the SSID field
            // while the password is empty gives ssid "a" and password "".
            edtSSID.addTextChangedListener(TextWatcherAdapter { s, _, _, _ ->
                recordHelper = WifiRecord2(ssid = s.toString(), password = edtPassword.text.toString())
            })
            edtPassword.addTextChangedListener(TextWatcherAdapter { s, _, _, _ ->
                recordHelper = WifiRecord2(ssid = edtSSID.text.toString(), password = s.toString())
            })
            saveBtn.setOnClickListener { onSaveClick(it) }
        }

        // The choices come from the view model. The safe cast leaves the field untouched if
        // edtSecurity is not a MaterialAutoCompleteTextView.
        getWifiViewModel().securities.observe(
            viewLifecycleOwner,
            Observer { securities ->
                securities?.let {
                    val securityArr = securities.toTypedArray()
                    (binding?.edtSecurity as? MaterialAutoCompleteTextView)?.setSimpleItems(securityArr)
                }
            },
        )
        getWifiViewModel().selectedSecurityItem.observe(
            viewLifecycleOwner,
            Observer { position ->
                position?.let {
                    // getOrNull avoids an exception when the position is out of range or the list
                    // has not arrived yet.
                    val securities = getWifiViewModel().securities.value

                    (binding?.edtSecurity as? MaterialAutoCompleteTextView)?.setText(securities?.getOrNull(it), false)
                }
            },
        )
        recordViewModel.statusLive.observe(
            this,
            Observer { status ->
                when (status) {
                    WriteStatus.START -> {
                        showProgressDialog()
                    }

                    WriteStatus.FINISH -> {}
                    // An ERROR status shows the error dialog and dismisses progress. A failed
                    // successLive shows the same message again through its own branch.
                    WriteStatus.ERROR -> {
                        showDialogOkCancel(
                            title = "Error",
                            message = "Failed to save Wifi record",
                        )
                        dismissProgressDialog()
                    }
                }
            },
        )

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
                // System back is routed through ivBack's click, so it shares the confirm logic of
                // the back button.
                setOnBackPressed(it) {
                    ivBack.performClick()
                }
            }
            if (purchaseViewModel.isConnected.not()) {
                val options =
                    NativeAdOptions.Builder().setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT).build()
                adLoader.loadNativeAd(
                    "AddRecordFragment",
                    {},
                    options,
                    ::updateLayoutForLoadSuccess,
                )
                adLoader.showBannerAd(
                    "AddWifiRecordFragment",
                    linearBanner,
                    BannerAdRequest(mapOf("position" to "AddWifiRecordFragment")),
                )
            }
        }
        // Without a "data" argument, recordId stays -1 and no record is loaded.
        arguments?.let {
            recordId = it.getLong("data", -1L)
        }
        recordViewModel.successLive.observe(
            this,
            Observer { success ->
                if (success) {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                } else {
                    showDialogOkCancel(
                        title = "Error",
                        message = "Failed to save Wifi record",
                    )
                    dismissProgressDialog()
                }
            },
        )
        // The load runs after every observer is attached, so its status and result are seen.
        if (recordId != -1L) {
            recordViewModel.loadRecord(recordId)
        }
    }

    private fun updateLayoutForLoadSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            binding?.linearBanner?.isVisible = true
        }
    }

    private fun onBackClick(v: View) {
        handleBackPressedOfCurrentFragment()
    }

    private fun handleBackPressedOfCurrentFragment() {
        val isEditing = recordViewModel.hasChanged.value == true
        // On confirm, all three fields and the wifiViewModel state are cleared before navigating
        // up.
        if (isEditing) {
            showDialogOkCancel(
                title = "Confirm",
                message = "Are you sure you want to discard the current record?",
                okListener = {
                    dismissProgressDialog()
                    binding?.edtSSID?.setText("")
                    binding?.edtPassword?.setText("")
                    binding?.edtSecurity?.setText("")
                    wifiViewModel.reset()
                    findNavController().navigateUp()
                },
            )
        } else {
            findNavController().navigateUp()
        }
    }

    private fun onSaveClick(v: View) {
        // If no field has been edited yet, recordHelper is null and the save click does nothing.
        if (recordHelper != null) {
            recordViewModel.saveWifiRecord(recordHelper!!)
        }
    }
}
