/*
 * Edits one URL record built from a chosen protocol and the typed address. Clicks, text changes
 * and LiveData updates are handled by helper objects that get this fragment or its binding plus an
 * index choosing their action. The selected protocol is held in the fragment-scoped ListViewModel
 * and falls back to the first entry of ProtocolItem.protocols. As in the other record forms, an id
 * under "data" in the arguments loads an existing record, -1 means a new one, and ads are
 * requested only without a billing connection.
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
import com.solrilin.nfctools.databinding.FragmentAddUrlRecordBinding
import app.ads3.AdManager
import app.ads3.BannerAdRequest
import app.ads3.BillingManager
import app.nfc.NativeAdBinder
import app.fragments.AddUrlRecordClickListener
import app.fragments.AddUrlRecordNavigation
import app.fragments.AddUrlRecordObserver
import app.fragments.UrlValidator
import app.importrecord.FunctionObserver
import app.protocol.ProtocolItem
import app.nfc.write.UrlRecord
import s1.ActionDispatcher
import app.writetag.ListViewModel
import app.writetag.WriteViewModel
import app.fragments.TextWatcherAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddUrlRecordFragment :
    CommonBaseFragment<FragmentAddUrlRecordBinding>(FragmentAddUrlRecordBinding::class.java) {
    private val urlViewModel: ListViewModel by viewModel()
    val sharedViewModel: ActionDispatcher by activityViewModels()
    var recordHelper: UrlRecord? = null
    val recordViewModel: WriteViewModel by viewModel()
    private val adLoader: AdManager by inject()
    private val purchaseViewModel: BillingManager by inject()
    /**
     * -1 marks a new record; it is read from the arguments before the successLive observer is
     * added and before loadRecord is called.
     */
    var recordId = -1L

    val backPressedCallback: () -> Unit = AddUrlRecordNavigation(this, 0)

    override fun setupViews() {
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
            // The back icon and Save share one listener type, told apart by the index 0 or 1.
            ivBack.setOnClickListener(AddUrlRecordClickListener(this, this@AddUrlRecordFragment, 0))
            // Every change checks the link, with the chosen protocol in front.
            edtUrl.addTextChangedListener(TextWatcherAdapter(UrlValidator(this, this@AddUrlRecordFragment)))
            saveBtn.setOnClickListener(AddUrlRecordClickListener(this, this@AddUrlRecordFragment, 1))
        }

        // The protocol row shows the chosen protocol and opens the protocol sheet.
        getUrlViewModel().selectedProtocol.observe(this, FunctionObserver(23, AddUrlRecordObserver(this, 0)))
        // A protocol already set in this view model is kept; only an empty selection gets the
        // default, which the observer registered just above then receives.
        if (getUrlViewModel().selectedProtocol.value == null) {
            getUrlViewModel().selectedProtocol.value = ProtocolItem.protocols.first()
        }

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
                    // System back replays a click on the back icon, so both routes run the same
                    // listener.
                    ivBack.performClick()
                }
            }
            // Both ad requests are skipped when isConnected is true; a successful native load
            // makes the banner container visible.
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
                    "AddUrlRecordFragment",
                    linearBanner,
                    BannerAdRequest(mapOf("position" to "AddUrlRecordFragment")),
                )
            }
        }

        // A saved record leaves the screen.
        recordViewModel.statusLive.observe(this, FunctionObserver(23, AddUrlRecordObserver(this, 2)))

        arguments?.let {
            // A missing "data" key yields -1, which leaves the form in new-record mode.
            recordId = it.getLong("data", -1L)
        }
        // The loaded record fills the form.
        recordViewModel.successLive.observe(this, FunctionObserver(23, AddUrlRecordObserver(this, 3)))

        // Must come after recordId is read from the arguments, or the check would always see -1
        // and nothing would load.
        if (recordId != -1L) {
            recordViewModel.loadRecord(recordId)
        }
    }

    private fun updateLayoutForLoadSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            binding?.linearBanner?.isVisible = true
        }
    }

    /**
     * JvmName makes the JVM method name urlViewModel, while Kotlin callers keep writing
     * getUrlViewModel().
     */
    @JvmName("urlViewModel")
    fun getUrlViewModel() = urlViewModel
}
