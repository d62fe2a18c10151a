/*
 * Writes the records a user picks to an NFC tag and hosts navigation between the record screens.
 * Screens post actions to the ActionDispatcher, and onScreenAction turns each into navigation or,
 * for a WriteAction, into startWrite. startWrite stores the records as NdefRecords with their
 * size, opens the ready-scan dialog, enables foreground dispatch and starts a waiting job. The
 * next tag arrives in onNewIntent, which cancels that job, checks the tag, writes, clears the
 * pending records and shows the result. ndefRecords, dataSize, readyScanDialog and pendingJob
 * carry the state between these steps.
 */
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
import s1.ActionDispatcher
import app.ui.ActivityUtils
import app.importrecord.WriteFailInfoClickListener
import app.nfc.toNdefRecord
import app.nfc.write.WriteAction
import app.nfc.write.WriteActivityResumeTask
import app.nfc.write.WriteResultAction
import app.fragments.UrlAction
import app.nfc.write.BackAction
import app.nfc.write.DeleteRecordsAction
import app.nfc.write.RecordsDeletedAction
import app.nfc.write.WriteRecordAction
import app.nfc.write.ActionListRecordToWriteTag
import app.nfc.write.RecordDetailAction
import app.fragments.AddRecordAction
import app.resources.IdRes
import app.tag.NfcAction
import android.app.PendingIntent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import androidx.navigation.findNavController
import com.solrilin.nfctools.ui.write.addrecord.AddRecordActivity
import com.solrilin.nfctools.ui.write.addrecord.AddRecordData
import app.nfc.NfcUtils
import app.writetag.WriteViewModel

class WriteActivity : CommonBaseActivity<ActivityWriteBinding>(ActivityWriteBinding::class.java) {

    private val viewModel by viewModels<ActionDispatcher>()
    /**
     * Holds the record list; it is reloaded at startup and after add, edit and delete.
     */
    private val nfcManager by koinViewModel<WriteViewModel>()
    private val records = ArrayList<Record>()
    private val ndefRecords = ArrayList<NdefRecord>()
    private val adsManager by inject<AdManager>()
    private val configManager by inject<BillingManager>()

    override fun getBillingClientManager(): BillingManager = configManager
    private var nfcAdapter: NfcAdapter? = null
    private var readyScanDialog: ReadyScanDialogFragment? = null
    /**
     * Set by startWrite; cancelling it ends the wait once a tag arrives or NFC turns out to be
     * off.
     */
    var pendingJob: Job? = null
    /**
     * Size taken from the WriteAction and compared with Ndef.maxSize before writing.
     */
    private var dataSize: Int = 0

    /**
     * Clearing the reference makes later calls do nothing, and dismissAllowingStateLoss lets this
     * run after the state is saved.
     */
    fun dismissScanDialog() {
        readyScanDialog?.dismissAllowingStateLoss()
        readyScanDialog = null
    }

    /**
     * Launching on Dispatchers.Main queues the dismissal, so it runs after the current onNewIntent
     * call returns rather than inside it.
     */
    fun WriteActivity.startWriteCoroutine() {
        lifecycleScope.launch(Dispatchers.Main) {
            dismissScanDialog()
        }
    }

    /**
     * When isConnected is false, the action runs from the interstitial callback if the ad reports
     * it was shown, and right away if not; when connected it runs with no ad.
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
     * Passing false skips the analytics event; enableForegroundDispatch does this when NFC is off
     * and no scan happened.
     */
    fun showWriteFailure(isFromWrite: Boolean = true) {
        if (isFromWrite) {
            Analytics.logEvent(WriteScanEvent("fail"))
        }
        ActivityUtils.makeSnackbar(
            binding.fragNavHost,
            getString(StringResIds.msg_failed_to_write_the_data),
            -1,
            WriteFailInfoClickListener(this),
            leftIcon = DrawableRes.ic_information,
            actionText = getString(StringResIds.msg_see_more),
            backgroundResource = DrawableRes.bg_snackbar
        )?.show()
    }

    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }

    /**
     * Logs a failed scan and shows a snackbar with no click listener and an empty action text.
     */
    private fun showOverSizeError() {
        Analytics.logEvent(WriteScanEvent("fail"))
        ActivityUtils.makeSnackbar(
            binding.fragNavHost,
            getString(StringResIds.msg_error_over_size),
            -1,
            null,
            leftIcon = DrawableRes.ic_information,
            actionText = "",
            backgroundResource = DrawableRes.bg_snackbar
        )?.show()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only the three tag actions are handled; any other intent reaching this single-top
        // activity only goes to super.
        if (listOf(
                NfcAdapter.ACTION_TAG_DISCOVERED,
                NfcAdapter.ACTION_TECH_DISCOVERED,
                NfcAdapter.ACTION_NDEF_DISCOVERED
            ).contains(intent.action)
        ) {
            // Every tag intent closes the dialog, including the failure paths below.
            startWriteCoroutine()

            // Stops the scan wait so its timeout cannot fire after a tag has arrived.
            pendingJob?.cancel()
            val resultTag: Tag? = NfcUtils.getTagFromIntent(intent)
            // This is an alias of ndefRecords, not a copy, so clearing it drops the pending write
            // and a later tag is not written again.
            val records = ndefRecords

            try {
                if (resultTag == null) {
                    showWriteFailure()
                    return
                }

                // With no pending records the tag is ignored, for example a tag scanned before any
                // write was started.
                if (ndefRecords.isNotEmpty()) {
                    val ndef = Ndef.get(resultTag)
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
                    // Cleared whatever the result, so the next tag does not repeat this write.
                    records.clear()
                    if (result) {
                        // On success the snackbar follows a possible interstitial.
                        runWithAd(WriteResultAction(this, 0))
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

    override fun setupView() {
        // Screens post to either stream; both are read the same way.
        viewModel.actions.observe(this) { action -> onScreenAction(action) }
        viewModel.navigator.observe(this) { action -> onScreenAction(action) }
        nfcManager.loadRecords()
        // Null on devices without NFC, and then enableForegroundDispatch returns without doing
        // anything.
        nfcAdapter = NfcAdapter.getDefaultAdapter(this)
    }

    private fun onScreenAction(action: Any?) {
        // Looked up on each action, so the nav host must be inflated before any action arrives.
        val navController = findNavController(IdRes.fragNavHost)
        when (action) {
            is OnBackValue -> onBackPressedDispatcher.onBackPressed()
            is WriteAction -> startWrite(action)
            // In the write sheet this closes the sheet.
            is UrlAction -> navController.popBackStack()
            is WriteRecordAction -> navController.navigate(ActionListRecordToWriteTag())
            is DeleteRecordsAction -> navController.navigate(IdRes.action_list_record_to_delete_record)
            is BackAction -> navController.popBackStack()
            is RecordsDeletedAction -> {
                // Leaves the delete screen first, then reloads so the list shows only the
                // remaining records.
                navController.popBackStack()
                nfcManager.loadRecords()
            }
            is AddRecordAction -> addRecordLauncher.launch(Intent(this, AddRecordActivity::class.java))
            is RecordDetailAction -> addRecordLauncher.launch(
                Intent(this, AddRecordActivity::class.java).putExtra("data", action.addRecordData)
            )
        }
    }

    /** The record list reloads when the add / edit screen closes. */
    private val addRecordLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { nfcManager.loadRecords() }

    /**
     * Keeps the chosen records as NdefRecords and their size, then waits for a tag with the
     * ready-scan dialog open; the wait ends after the remote scan timeout.
     */
    private fun startWrite(action: WriteAction) {
        // Replaces any earlier pending write instead of adding to it.
        ndefRecords.clear()
        ndefRecords.addAll(action.records.map { it.toNdefRecord() })
        dataSize = action.writeSize
        readyScanDialog = ReadyScanDialogFragment().apply {
            arguments = Bundle().apply { putSerializable("EXTRA_DATA", NfcAction.WRITE) }
            // Back presses and outside taps cannot close it; WriteResultAction mode 1 acts as its
            // callback.
            callback = WriteResultAction(this@WriteActivity, 1)
            isCancelable = false
        }
        readyScanDialog?.show(supportFragmentManager, readyScanDialog?.tag)
        enableForegroundDispatch()
        // Any earlier wait is cancelled first so that only one waiting job runs.
        pendingJob?.cancel()
        pendingJob = lifecycleScope.launch(Dispatchers.Main) {
            WriteActivityResumeTask(this@WriteActivity).invoke(this)
        }
    }

    /**
     * Tags found while this screen is in front come to onNewIntent. Nothing happens without an
     * adapter; with NFC switched off the wait ends with the failure message.
     */
    private fun enableForegroundDispatch() {
        val adapter = nfcAdapter ?: return
        // Only the dialog and the wait end here; ndefRecords stays filled, but onResume will not
        // re-enable dispatch because the dialog reference is now null.
        if (!adapter.isEnabled) {
            pendingJob?.cancel()
            dismissScanDialog()
            showWriteFailure(false)
            return
        }
        // SINGLE_TOP delivers the tag to this instance's onNewIntent instead of starting a new
        // activity.
        val intent = Intent(this, WriteActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // From Android 12 the PendingIntent must be mutable so the system can add the tag extras
        // to it.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_MUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        // A null tech list with these three filters catches every tag action, the same three that
        // onNewIntent accepts.
        adapter.enableForegroundDispatch(
            this,
            PendingIntent.getActivity(this, 0, intent, flags),
            arrayOf(
                IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED),
                IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED),
                IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED)
            ),
            null
        )
    }

    override fun onResume() {
        super.onResume()
        // Foreground dispatch only works while the activity is resumed.
        if (ndefRecords.isNotEmpty() && readyScanDialog != null) enableForegroundDispatch()
    }

    companion object {
        @JvmStatic
        private val DEFAULT_STATE = 0
    }
}
