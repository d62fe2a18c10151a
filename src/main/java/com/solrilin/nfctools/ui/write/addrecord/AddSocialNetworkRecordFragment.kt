package com.solrilin.nfctools.ui.write.addrecord

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.actions.ActionDispatcher
import app.ads3.AdManager
import app.ads3.BillingManager
import app.ads3.BannerAdRequest
import app.nfc.NativeAdBinder
import app.nfc.write.SocialRecord2
import app.resources.StringResIds
import app.store.ui.IntentUtils
import app.tasks.ActionCallback
import app.views.TextWatcherAdapter
import app.writetag.HomeViewModel
import app.writetag.WriteViewModel
import co.solvaza.library.views.base.CommonBaseFragment
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.solrilin.nfctools.databinding.FragmentAddSocialNetworkRecordBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class AddSocialNetworkRecordFragment :
    CommonBaseFragment<FragmentAddSocialNetworkRecordBinding>(FragmentAddSocialNetworkRecordBinding::class.java) {

    private val viewModel: HomeViewModel by activityViewModel()
    val sharedViewModel: WriteViewModel by activityViewModel()
    private val actionViewModel: ActionDispatcher by activityViewModels()
    private val adManager: AdManager by inject()
    private val premiumState: BillingManager by inject()
    private var socialNetworkRecord: SocialRecord2? = null

    private var recordId: Long = -1L
    private val onBackPressed: () -> Unit = { requireActivity().finish() }

    override fun t() {
        viewModel.actionLiveData.observe(viewLifecycleOwner) { pair: Pair<String, ViewAction> ->
            if (pair.first == viewModel::class.java.simpleName) {
                when (val viewAction = pair.second) {
                    is AddRecordViewAction.BackToHome -> findNavController().popBackStack()
                    is AddRecordViewAction.OnSocialRecordSaved -> findNavController().navigateUp()
                    is AddRecordViewAction.NavigateToAddTag -> {
                        // Nothing is posted until successLive has supplied a record.
                        socialNetworkRecord?.let { socialRecord ->
                            val addTagData = NfcData(
                                action = viewAction.action,
                                singleRecord = listOf(
                                    socialRecord,
                                )
                            )
                            actionViewModel.postAction(
                                AddSocialNetworkRecordFragment::class.java.simpleName,
                                com.solrilin.nfctools.ui.home.HomeViewAction.NavigateToAddTag(
                                    IntentUtils.toBundle(
                                        addTagData
                                    )
                                )
                            )
                        }
                    }
                    else -> {}
                }
            }
        }

        binding?.run {
            ivBack.setOnClickListener {
                requireActivity().finish()
            }

            edtUserName.addTextChangedListener(TextWatcherAdapter {
                // The error shows while the field is blank and is removed by disabling it once
                // text is entered.
                val errorEnabled = edtUserName.text.isNullOrBlank()
                tfLayout.isErrorEnabled = errorEnabled
                if (errorEnabled) {
                    tfLayout.error = getString(StringResIds.msg_cant_empty)
                }
            })

            saveBtn.setOnClickListener {
                sharedViewModel.saveSocialNetworkRecord(
                    SocialRecord2(
                        platform = edtUserName.text.toString()
                    )
                )
            }
        }

        // Only success statuses are forwarded; other statuses are dropped here.
        sharedViewModel.statusLive.observe(this) { statusAction ->
            if (statusAction is StatusAction.OnSuccess) {
                // Forwarded with a null sender tag.
                viewModel.postAction(null, statusAction)
            }
        }

        // The banner is hidden only after billing is ready and premium is connected.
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
                    ActionCallback { fragmentAddSocialNetworkRecordBinding.tfLayout.editText?.clearFocus() }
                )
            }
            // Ads are requested only for users without premium; the banner uses this fragment's
            // name as its position.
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
            // Reads the id AddRecordActivity stored under "data"; -1 when absent.
            recordId = it.getLong("data", -1L)
        }

        // Keeps the latest record for the NavigateToAddTag action above.
        sharedViewModel.successLive.observe(this) { record ->
            socialNetworkRecord = record
        }

        // -1 means a new record, so nothing is loaded.
        if (recordId != -1L)
            sharedViewModel.loadRecord(recordId)
    }
}
