/*
 * Edits a social network record: a username field plus a chosen network kept in
 * HomeViewModel.socialItem. The back arrow uses SocialNetworkSaveClickListener mode 0 and the save
 * button uses mode 1. The record id comes from the "data" argument; when it is not -1,
 * WriteViewModel.loadRecord is called after the successLive observer is registered, and that
 * observer fills the form. Users without premium get a banner and a native ad request, and the
 * banner is hidden once billing is ready and connected.
 */
package com.solrilin.nfctools.ui.write.addrecord

import android.view.View
import androidx.fragment.app.activityViewModels
import s1.ActionDispatcher
import app.ads3.AdManager
import app.ads3.BillingManager
import app.ads3.BannerAdRequest
import app.nfc.NativeAdBinder
import app.nfc.write.SocialRecord2
import app.resources.StringResIds
import app.fragments.SocialNetworkDiscardLambda
import app.fragments.SocialNetworkObserver
import app.fragments.SocialNetworkSaveClickListener
import app.fragments.TextWatcherAdapter
import app.importrecord.FunctionObserver
import app.social.SocialItem
import app.writetag.HomeViewModel
import app.writetag.WriteViewModel
import co.solvaza.library.views.base.CommonBaseFragment
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.solrilin.nfctools.databinding.FragmentAddSocialNetworkRecordBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class AddSocialNetworkRecordFragment :
    CommonBaseFragment<FragmentAddSocialNetworkRecordBinding>(FragmentAddSocialNetworkRecordBinding::class.java) {

    /**
     * Koin view models scoped to the host activity rather than to this fragment.
     */
    val viewModel: HomeViewModel by activityViewModel()
    val sharedViewModel: WriteViewModel by activityViewModel()
    /**
     * The same activity-scoped ActionDispatcher instance that AddRecordActivity observes.
     */
    val actionViewModel: ActionDispatcher by activityViewModels()
    private val adManager: AdManager by inject()
    private val premiumState: BillingManager by inject()
    var socialRecord: SocialRecord2? = null

    /**
     * Stays -1 for a new record; setupViews replaces it from the "data" argument.
     */
    var recordId: Long = -1L
    val backClickListener: () -> Unit = SocialNetworkDiscardLambda(this, 0)

    override fun setupViews() {
        binding?.run {
            // Back and save share one listener class and differ only by mode, 0 here and 1 on
            // saveBtn.
            ivBack.setOnClickListener(SocialNetworkSaveClickListener(this, this@AddSocialNetworkRecordFragment, 0))

            edtUserName.addTextChangedListener(TextWatcherAdapter { _, _, _, _ ->
                val errorEnabled = edtUserName.text.isNullOrBlank()
                tfLayout.isErrorEnabled = errorEnabled
                if (errorEnabled) {
                    // The message is set only while the error is enabled; disabling it above hides
                    // the old message.
                    tfLayout.error = getString(com.solrilin.nfctools.R.string.msg_cant_empty)
                }
            })

            saveBtn.setOnClickListener(SocialNetworkSaveClickListener(this, this@AddSocialNetworkRecordFragment, 1))
        }

        // The chosen network shows in its row and opens the network sheet.
        viewModel.socialItem.observe(this, FunctionObserver(25, SocialNetworkObserver(this, 0)))
        // Defaults to the first of SocialItem.ALL_ITEMS only when nothing is selected, so a choice
        // already held in the activity-scoped view model is kept.
        if (viewModel.socialItem.value == null) viewModel.socialItem.value = SocialItem.ALL_ITEMS.first()
        // A saved record leaves the screen.
        sharedViewModel.statusLive.observe(this, FunctionObserver(25, SocialNetworkObserver(this, 1)))

        // This only hides the banner, once readiness is true and isConnected is true, and it never
        // shows the banner again.
        premiumState.isReadyLiveData.observe(this) { isReady ->
            if (isReady) {
                if (premiumState.isConnected) {
                    binding?.run {
                        linearBanner.visibility = View.GONE
                    }
                }
            }
        }

        binding?.let { fragmentAddSocialNetworkRecordBinding ->
            activity?.let { fragmentActivity ->
                NativeAdBinder.registerBackCallback(
                    fragmentActivity,
                    { fragmentAddSocialNetworkRecordBinding.ivBack.performClick() }
                )
            }
            // Ads are requested only while isConnected is false at setup time.
            if (premiumState.isConnected.not()) {
                adManager.loadNativeAd(
                    AddRecordFragment::class.java.simpleName,
                    {},
                    NativeAdOptions.Builder().setAdChoicesPlacement(
                        NativeAdOptions.ADCHOICES_TOP_RIGHT
                    ).build()
                ) {

                }

                val linearBanner = fragmentAddSocialNetworkRecordBinding.linearBanner
                // The banner fills linearBanner, and its "position" parameter is this fragment's
                // simple class name.
                adManager.showBannerAd(
                    AddSocialNetworkRecordFragment::class.java.simpleName,
                    linearBanner,
                    BannerAdRequest(
                        mapOf("position" to AddSocialNetworkRecordFragment::class.java.simpleName)
                    )
                )
            }
        }

        arguments?.let {
            // Reads the long that AddRecordActivity put into the graph arguments, with the same -1
            // default.
            recordId = it.getLong("data", -1L)
        }

        // The loaded record fills the form.
        sharedViewModel.successLive.observe(this, FunctionObserver(25, SocialNetworkObserver(this, 3)))

        // Example: starting with AddRecordData(42, RecordType.SocialNetwork) gives recordId 42, so
        // loadRecord(42) runs and the successLive observer fills the form. With -1 the form stays
        // empty.
        if (recordId != -1L)
            sharedViewModel.loadRecord(recordId)
    }
}
