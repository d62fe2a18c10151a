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
import com.solrilin.nfctools.databinding.FragmentAddUrlRecordBinding
import app.ads3.AdManager
import app.ads3.BannerAdRequest
import app.ads3.BillingManager
import extensions.setOnBackPressed
import app.nfc.write.UrlRecord
import shared.ActionDispatcher
import viewmodel.UrlViewModel
import app.writetag.WriteViewModel
import watchers.TextWatcherAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Screen for entering a URL record. The typed text is passed on as the record's uri.
 */
class AddUrlRecordFragment :
    CommonBaseFragment<FragmentAddUrlRecordBinding>(FragmentAddUrlRecordBinding::class.java) {
    private val urlViewModel: UrlViewModel by viewModel()
    private val sharedViewModel: ActionDispatcher by activityViewModels()
    var recordHelper: UrlRecord? = null
    private val recordViewModel: WriteViewModel by viewModel()
    private val adLoader: AdManager by inject()
    private val purchaseViewModel: BillingManager by inject()
    private var recordId = -1L

    private val backPressedCallback: () -> Unit = {
        handleBackPressedOfCurrentFragment()
    }

    override fun setupView() {
        binding?.run {
            edtUrl.requestFocus()
            val imm =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(
                edtUrl,
                InputMethodManager.SHOW_IMPLICIT,
            )
        }
        binding?.run {
            ivBack.setOnClickListener { onBackClick(it) }
            // Every change replaces recordHelper with the string as typed. Its form is not checked
            // here.
            edtUrl.addTextChangedListener(TextWatcherAdapter { s, _, _, _ ->
                recordHelper = UrlRecord(uri = s.toString())
            })
            saveBtn.setOnClickListener { onSaveClick(it) }
        }

        // The flag is set back to false after it is handled, so a redelivered true does not
        // trigger a second back press.
        getUrlViewModel().updateRecord.observe(
            viewLifecycleOwner,
            Observer { isUpdate ->
                if (isUpdate) {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                    getUrlViewModel().updateRecord.value = false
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
                // System back goes through ivBack's click, so both paths reach the same confirm
                // logic.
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
                    "AddUrlRecordFragment",
                    linearBanner,
                    BannerAdRequest(mapOf("position" to "AddUrlRecordFragment")),
                )
            }
        }

        recordViewModel.statusLive.observe(
            this,
            Observer { status ->
                when (status) {
                    WriteStatus.START -> {
                        showProgressDialog()
                    }

                    WriteStatus.FINISH -> {}
                    // ERROR dismisses progress here. A failed save reported through successLive
                    // dismisses it as well.
                    WriteStatus.ERROR -> {
                        dismissProgressDialog()
                    }
                }
            },
        )

        // A missing "data" argument keeps recordId at -1, and the load at the end is skipped.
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
                        message = "Failed to save Url record",
                    )
                    dismissProgressDialog()
                }
            },
        )

        // The load runs last, after the status and success observers are attached.
        if (recordId != -1L) {
            recordViewModel.loadRecord(recordId)
        }
    }

    private fun updateLayoutForLoadSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            binding?.linearBanner?.isVisible = true
        }
    }

    fun getUrlViewModel() = urlViewModel

    private fun onBackClick(v: View) {
        handleBackPressedOfCurrentFragment()
    }

    private fun handleBackPressedOfCurrentFragment() {
        // The prompt depends on hasChanged, not on recordHelper. A null value counts as unchanged
        // and leaves without asking.
        val isEditing = recordViewModel.hasChanged.value == true
        if (isEditing) {
            showDialogOkCancel(
                title = "Confirm",
                message = "Are you sure you want to discard the current record?",
                okListener = {
                    dismissProgressDialog()
                    binding?.edtUrl?.setText("")
                    findNavController().navigateUp()
                },
            )
        } else {
            findNavController().navigateUp()
        }
    }

    private fun onSaveClick(v: View) {
        // recordHelper stays null until the field is first edited, which leads to the error dialog
        // below.
        if (recordHelper != null) {
            recordViewModel.saveUrlRecord(urlRecord = recordHelper!!)
        } else {
            showDialogOkCancel(
                title = "Error",
                message = "Record is invalid, please try again",
            )
        }
    }
}
