package com.solrilin.nfctools.ui.write

import app.ads3.AdManager
import app.ads3.BillingManager
import app.coroutines.Analytics
import android.content.Intent
import android.nfc.FormatException
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.Ndef
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import co.solvaza.library.views.base.CommonBaseActivity
import com.solrilin.nfctools.databinding.ActivityWriteBinding
import com.solrilin.nfctools.management.WriteScanEvent
import com.solrilin.nfctools.ui.read.ReadyScanDialogFragment
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel
import app.resources.DrawableRes
import app.resources.StringResIds
import shared.ActionDispatcher
import snackbar.SnackbarUtils
import app.nfc.NfcUtils
import app.writetag.WriteViewModel

class WriteActivity : CommonBaseActivity<ActivityWriteBinding>(ActivityWriteBinding::class.java) {

    private val viewModel by viewModels<ActionDispatcher>()
    private val nfcManager by koinViewModel<WriteViewModel>()
    /**
     * Only ndefRecords is written to the tag. This list is only cleared after each write attempt.
     */
    private val records = ArrayList<Record>()
    private val ndefRecords = ArrayList<NdefRecord>()
    private val adsManager by inject<AdManager>()
    private val configManager by inject<BillingManager>()

    override fun getConfig(): BillingManager = configManager
    private var nfcAdapter: NfcAdapter? = null
    private var readyScanDialog: ReadyScanDialogFragment? = null
    private var pendingJob: Job? = null
    /**
     * This is compared with Ndef.maxSize in bytes, so it must hold the encoded message size before
     * a tag is tapped.
     */
    private var dataSize: Int = 0

    /**
     * Dismissing with state loss still works after onSaveInstanceState. Setting the field to null
     * makes later calls do nothing.
     */
    private fun dismissScanDialog() {
        readyScanDialog?.dismissAllowingStateLoss()
        readyScanDialog = null
    }

    /**
     * The dismissal is posted to the main thread and is dropped if the activity is destroyed
     * first.
     */
    private fun WriteActivity.startWriteCoroutine() {
        lifecycleScope.launch(Dispatchers.Main) {
            dismissScanDialog()
        }
    }

    /**
     * The action runs exactly once: from the ad callback when an interstitial is shown, and
     * directly when none is shown or isConnected is true.
     */
    private fun runWithAd(action: () -> Unit) {
        if (configManager.isConnected.not()) {
            val isShowAd = adsManager.showInterstitialAd(
                activity = this@WriteActivity,
                callback = {
                    action()
                },
                params = mapOf("position" to "wirte_success")
            )
            if (isShowAd.not()) {
                action()
            }
        } else {
            action()
        }
    }

    /**
     * Passing false shows the message without logging a fail event.
     */
    private fun showWriteFailure(isFromWrite: Boolean = true) {
        if (isFromWrite) {
            Analytics.logEvent(WriteScanEvent("fail"))
        }
        SnackbarUtils.show(
            requireBinding().fragNavHost,
            getString(StringResIds.msg_failed_to_write_the_data),
            buttonCallback = {  startActivity(Intent(this,WriteGuideActivity::class.java)) },
            leftIcon = DrawableRes.ic_information,
            actionText = getString(StringResIds.msg_see_more),
            backgroundResource = DrawableRes.bg_snackbar
        )?.show()
    }

    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }

    /**
     * This snackbar has no working action button, unlike the write-failure one.
     */
    private fun showOverSizeError() {
        Analytics.logEvent(WriteScanEvent("fail"))
        SnackbarUtils.show(
            requireBinding().fragNavHost,
            getString(StringResIds.msg_error_over_size),
            leftIcon = DrawableRes.ic_information,
            actionText = "",
            backgroundResource = DrawableRes.bg_snackbar,
            buttonCallback = null
        )?.show()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only NFC discovery intents start a write; every other intent is ignored after super.
        if (listOf(
                NfcAdapter.ACTION_TAG_DISCOVERED,
                NfcAdapter.ACTION_TECH_DISCOVERED,
                NfcAdapter.ACTION_NDEF_DISCOVERED
            ).contains(intent.action)
        ) {
            startWriteCoroutine()

            pendingJob?.cancel()
            val nfcUtils = NfcUtils()
            val resultTag: Tag? = nfcUtils.getTagFromIntent(intent)
            // This refers to the same list as the field, so clearing it here clears the field.
            val records = records

            try {
                if (resultTag == null) {
                    showWriteFailure()
                    return
                }

                // When there are no NDEF records, the tag is left untouched and no message is
                // shown.
                if (ndefRecords.isNotEmpty()) {
                    val ndef = Ndef.get(resultTag)
                    // A tag without NDEF support cannot take the message.
                    if (ndef == null) {
                        showWriteFailure()
                        return
                    } else if (dataSize > ndef.maxSize) {
                        showOverSizeError()
                        dismissScanDialog()
                        records.clear()
                        return
                    }

                    val result = NfcUtils.writeNdefToTag(
                        NdefMessage(ndefRecords.toTypedArray()),
                        resultTag
                    )
                    // The list is cleared whether or not the write worked.
                    records.clear()
                    if (result) {
                        // On success the only follow-up is a possible interstitial.
                        runWithAd { }
                    } else {
                        showWriteFailure()
                    }

                    dismissScanDialog()
                }
            } catch (e: IOException) {
                records.clear()
                showWriteFailure()
                dismissScanDialog()
                e.printStackTrace()
            } catch (e: FormatException) {
                records.clear()
                showWriteFailure()
                dismissScanDialog()
                e.printStackTrace()
            }
        }
    }

    override fun initViews() {
        viewModel.liveData.observe(this) { action ->
            when (action) {
                is OnBackValue -> onBackPressedDispatcher.onBackPressed()
            }
        }
        nfcManager.loadRecords()
        // This is null on devices without NFC hardware.
        nfcAdapter = NfcAdapter.getDefaultAdapter(this)
    }

    companion object {
        @JvmStatic
        private val DEFAULT_STATE = 0
    }
}
