/*
 * Runs the home NFC tools screen, sending every tap to its destination through the
 * ActionDispatcher that the host activity shares. setupViews wires the rows, fills in the timer
 * label, hides the premium button and the gift row once isReadyLiveData emits true, and asks for a
 * native ad when the user is not premium. Each onResume marks the home tab in the shared
 * ScreenViewModel. While the DS offer runs for a non-premium user, it also shows the gift row and
 * restarts a countdown, which onDestroy cancels.
 */
package com.solrilin.nfctools.ui.nfc

import app.store.ui.AnalyticsRepository
import app.store.ui.OfferType
import app.listeners.ActivityCountdownTimer
import app.coroutines.Analytics
import android.os.CountDownTimer
import android.view.View
import androidx.fragment.app.activityViewModels
import co.solvaza.library.views.base.CommonBaseFragment
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.solrilin.nfctools.databinding.FragmentNfcToolsBinding
import com.solrilin.nfctools.management.ScreenViewEvent
import app.ads3.AdManager
import app.ads3.BillingManager
import org.koin.android.ext.android.inject
import app.resources.NavTab
import app.resources.ScreenViewModel
import s1.ActionDispatcher
import app.dispatch.NfcToolsNativeAdHandler

class NfcToolsFragment :
    CommonBaseFragment<FragmentNfcToolsBinding>(FragmentNfcToolsBinding::class.java) {
    private val viewModel: ActionDispatcher by activityViewModels()
    /**
     * Koin resolves this on first access, and the lazy initializer is guarded by a lock so that
     * concurrent first reads get a single instance.
     */
    private val premiumState: BillingManager by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val nativeAdLoader: AdManager by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val offerState: AnalyticsRepository by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val mainViewModel: ScreenViewModel by activityViewModels()
    /**
     * The fragment owns this timer: each qualifying resume replaces it and onDestroy cancels it,
     * so at most one countdown started here is live.
     */
    private var countDownTimer: CountDownTimer? = null

    companion object {
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // This is set on every resume, not just the first, so returning from another screen marks
        // the home tab again.
        mainViewModel.tagStatus.value = NavTab.HOME
        binding?.run {
            // The gift row and the countdown appear only for the DS offer with a non-premium user;
            // in every other case this method leaves both as they were.
            if (
                offerState.currentOfferType() == OfferType.DS_OFFER &&
                premiumState.isPremium.not()
            ) {
                linearGiftLucky.visibility = View.VISIBLE
                // Remaining offer time: duration in minutes minus the time elapsed since the offer started
                val giftLuckyDuration =
                    offerState.storage.offerDurationMinutes() * 60 * 1000 - (System.currentTimeMillis() - offerState.storage.offerStartTime()
                        )
                // For example, a 30 minute offer started 10 minutes ago leaves 1,800,000 − 600,000
                // = 1,200,000 ms. The old timer is cancelled first so that repeated resumes never
                // leave two countdowns running.
                countDownTimer?.cancel()
                countDownTimer = null
                countDownTimer = ActivityCountdownTimer(
                    2,
                    giftLuckyDuration,
                    this@NfcToolsFragment,
                )
                countDownTimer?.start()
            }
        }
    }

    override fun setupViews() {
        Analytics.logEvent(ScreenViewEvent("nfc_tools"))
        binding?.apply {
            linearScanRead.setOnClickListener {
                viewModel.navigate(NfcToolsFragmentDirections.actionNfcToolsFragmentToScanAndWriteFragment())
            }
            linearScanWrite.setOnClickListener {
                viewModel.navigate(NfcToolsFragmentDirections.actionNfcToolsFragmentToEditBodyFragment())
            }
            lottiePremium.setOnBounceClickListener {
                viewModel.navigate(NfcToolsFragmentDirections.actionNfcToolsFragmentToPurchaseActivity())
            }
            linearGiftLucky.setOnClickListener {
                viewModel.navigate(NfcToolsFragmentDirections.actionNfcToolsFragmentToLuckyActivity())
            }
            imgSetting.setOnClickListener {
                viewModel.navigate(NfcToolsFragmentDirections.actionNfcToolsFragmentToSettingFragment())
            }
            // This seeds the label before any tick as whole minutes and zero seconds, so 30 shows
            // "30 : 00" and 5 shows "05 : 00".
            txtTimer.text =
                String.format(
                    "%02d : %02d",
                    offerState.storage.offerDurationMinutes(),
                    0
                )
        }

        // The fragment is the lifecycle owner here. A value of true hides the premium button and
        // the gift row; false shows the button and leaves the gift row as onResume set it.
        premiumState.isReadyLiveData.observe(
            this
        ) {
            binding?.lottiePremium?.visibility = if (it) View.GONE else View.VISIBLE
            if (it) binding?.linearGiftLucky?.visibility = View.GONE
        }
        // This check runs only in setupViews, so the ad is requested only when isPremium is false
        // at that moment. NfcToolsNativeAdHandler receives this fragment.
        if (premiumState.isPremium.not()) {
            val adOptions =
                NativeAdOptions
                    .Builder()
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                    .build()
            nativeAdLoader.loadNativeAd(
                "NfcToolsFragment",
                null,
                adOptions,
                NfcToolsNativeAdHandler(this)
            )
        }
    }
}
