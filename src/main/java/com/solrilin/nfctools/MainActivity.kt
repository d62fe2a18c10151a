/*
 * Hosts the main screen and runs the NFC tag operations shown here through one foreground-dispatch
 * path. A scan starts in ensureNfcThen: with no adapter it shows a not-supported dialog; otherwise
 * it restarts scanJob with readScanTimeoutCoroutine, runs the caller's step (usually
 * showReadyScanDialog, which sets nfcAction) and turns on foreground dispatch. Each discovered tag
 * comes back through onNewIntent, which picks the work from the shared nfcAction field: read and
 * write open tag details, copy keeps the message in pendingMessage and switches to paste for a
 * second tap, paste writes it, erase writes an empty record, and set password programs config
 * pages from payload. Results end in a completion dialog or a failure snackbar chosen by
 * nfcAction, so nfcAction must still be set when those run and is cleared only afterwards.
 * setupView wires ads, onboarding flags, LiveData observers, the pager and bottom navigation, and
 * fetches the adapter.
 */
package com.solrilin.nfctools

import app.coroutines.Analytics
import app.store.ui.AnalyticsRepository
import app.store.ui.ReadFailInfoClickListener
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.TagLostException
import android.nfc.tech.IsoDep
import android.nfc.tech.Ndef
import android.nfc.tech.NfcA
import android.nfc.tech.NfcB
import android.nfc.tech.NfcF
import android.nfc.tech.NfcV
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import co.solvaza.library.managers.PermissionRequest
import co.solvaza.library.views.base.CommonBaseActivity
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.solrilin.nfctools.databinding.ActivityMainBinding
import com.solrilin.nfctools.management.HomeNotSupportEvent
import com.solrilin.nfctools.management.OtherCopyScanEvent
import com.solrilin.nfctools.management.OtherEraseScanEvent
import com.solrilin.nfctools.management.OtherPasteScanEvent
import com.solrilin.nfctools.management.ReadScanStatusEvent
import com.solrilin.nfctools.ui.read.CompleteDialogFragment
import com.solrilin.nfctools.ui.read.DeviceNotSupportDialogFragment
import com.solrilin.nfctools.ui.read.ReadTagDetailActivity
import com.solrilin.nfctools.ui.read.ReadTagItem
import com.solrilin.nfctools.ui.read.ReadyScanDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.ads3.AdManager
import app.ads3.BannerAdRequest
import app.ads3.BillingManager
import library.PermissionManager
import app.startup.AppUtils.logDebug
import app.tag.NfcAction
import app.tag.TagOperation
import app.nfc.NfcUtils
import app.nfc.NtagDetector
import app.nfc.startDirectStore
import app.asset.MainNavItemSelectedListener
import app.importrecord.FunctionObserver
import app.resources.MainActivityEventHandler
import app.resources.MainActivityAction
import app.resources.ScreenViewModel
import app.resources.ForegroundDispatchDisabler
import app.resources.readScanTimeoutCoroutine
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import pager.MainPagerAdapter
import snackbar.SnackbarHelper
import app.billing.PreferenceStore
import s1.ActionDispatcher
import model.EntryPoint
import java.io.IOException
import java.nio.charset.StandardCharsets

/**
 * Scan state lives in plain fields of this instance, so a flow that spans two taps (copy, then
 * paste) relies on both tag intents reaching this same activity, which the SINGLE_TOP pending
 * intent in enableForegroundDispatch arranges.
 */
class MainActivity : CommonBaseActivity<ActivityMainBinding>(ActivityMainBinding::class.java) {

    companion object {

        const val DEFAULT_INT = 0

        @JvmStatic
        fun ensureNfcThen(activity: MainActivity, callback: () -> Unit) {
            // A null adapter is how this class marks a device without NFC; nothing is scanned, and
            // only the event and the dialog follow.
            if (activity.nfcAdapter == null) {
                Analytics.logEvent(
                    HomeNotSupportEvent(
                        "${Build.MANUFACTURER}_${Build.MODEL}"
                    )
                )
                // With isCancelable false, back presses and outside taps do not close the dialog.
                val fragment = DeviceNotSupportDialogFragment().apply {
                    isCancelable = false
                }
                fragment.show(activity.supportFragmentManager, fragment.tag)
            } else {
                // Cancelling the old job first keeps at most one scanJob running when a scan is
                // restarted.
                activity.scanJob?.cancel()
                activity.scanJob = activity.lifecycleScope.launch(Dispatchers.Main) {
                    activity.readScanTimeoutCoroutine()
                }
                // The callback runs before dispatch is enabled, so when NFC is switched off the
                // dialog it may have shown is dismissed again by enableForegroundDispatch.
                callback.invoke()
                activity.enableForegroundDispatch()
            }
        }

        /** Runs a scan action once NFC is known to be there. */
        @JvmStatic
        fun runScanAction(activity: MainActivity, action: () -> Any) {
            // The value returned by action is discarded.
            ensureNfcThen(activity) { action.invoke() }
        }

        @JvmStatic
        fun startReadTagDetail(
            activity: MainActivity,
            item: ReadTagItem? = null,
            id: Long? = null
        ) {
            // Each extra is added only when its argument is non-null, so the detail screen can get
            // an item, an id, both or neither.
            val intent = Intent(activity, ReadTagDetailActivity::class.java).apply {
                item?.let { putExtra("data", item) }
                id?.let { putExtra("id", id) }
            }
            // Going through resultLauncher lets a RESULT_OK from the detail screen set
            // screenViewModel.tagContent to true.
            activity.resultLauncher.launch(intent)
        }

    }

    val screenViewModel: ScreenViewModel by viewModel()
    val prefs: PreferenceStore by inject()
    private val adManager: AdManager by inject()
    val analyticsRepository: AnalyticsRepository by inject()
    private val billingManager: BillingManager by inject()
    @JvmField
    var nfcAdapter: NfcAdapter? = null
    private var readyScanDialog: ReadyScanDialogFragment? = null
    /**
     * The operation the next scanned tag is used for; null means a tag is ignored apart from the
     * dialog and dispatch cleanup.
     */
    var nfcAction: NfcAction? = null
    /**
     * Holds the message read in the copy step until the paste tap writes it; cleared after that
     * write.
     */
    private var pendingMessage: NdefMessage? = null
    /**
     * Password text for SET_PASSWORD; it is reset to empty after each attempt that actually ran.
     */
    var payload: String = ""
    /**
     * Job running readScanTimeoutCoroutine; cancelled whenever a tag arrives, NFC is off, or the
     * scan is reset.
     */
    private var scanJob: Job? = null
    private val actionDispatcher by viewModels<ActionDispatcher>()

    override fun getBillingClientManager(): BillingManager {
        return billingManager
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) screenViewModel.tagContent.value = true
        }

    private fun showReadResult(
        message: NdefMessage,
        tag: Tag,
        ndef: Ndef
    ) {
        val data = message
        // NfcA.get returns null when the tag lacks that technology, which leaves ATQA and SAK as
        // empty strings below.
        val nfcAFound = NfcA.get(tag)

        // tag ID as colon separated hex bytes
        val tagUidString = tag.id.joinToString(":") { String.format("%02X", it) }
        var tagAtqaHex = ""
        var tagSakHex = ""

        // if the tag supports NfcA get SAK and ATQA values
        if (nfcAFound != null) {
            tagAtqaHex = NfcUtils.bytesToHex2(nfcAFound.atqa)
            // sak is a Short cut to one byte and printed as two hex digits, e.g. 0x08 gives "0x08"
            // and 0x88 gives "0x88".
            tagSakHex = String.format("0x%02X", nfcAFound.sak.toByte())
        }

        // get the tag technology type
        var nfcType: String? = null
        // The first technology found wins, so a tag exposing both NfcA and IsoDep is reported as
        // ISO 14443-3A.
        if (NfcA.get(tag) != null) {
            nfcType = "ISO 14443-3A"
        } else if (NfcB.get(tag) != null) {
            nfcType = "ISO 14443-3B"
        } else if (NfcF.get(tag) != null) {
            nfcType = "JIS 6319-4"
        } else if (NfcV.get(tag) != null) {
            nfcType = "ISO 15693"
        } else if (IsoDep.get(tag) != null) {
            nfcType = "ISO 14443-4"
        } else nfcType = "Unknown"

        var tagType: String? = null
        // dataFormat comes from the NDEF type, separate from the radio technology in nfcType.
        when (ndef.type) {
            Ndef.NFC_FORUM_TYPE_1 -> tagType = "NFC Forum Type 1"
            Ndef.NFC_FORUM_TYPE_2 -> tagType = "NFC Forum Type 2"
            Ndef.NFC_FORUM_TYPE_3 -> tagType = "NFC Forum Type 3"
            Ndef.NFC_FORUM_TYPE_4 -> tagType = "NFC Forum Type 4"
            Ndef.MIFARE_CLASSIC -> tagType = "Mifare Classic"
            else -> tagType = "Unknown"
        }

        // For example, a 20-byte message on a tag whose maxSize is 137 gives size "20/137 Bytes".
        val item = ReadTagItem(
            ndfMessage = data,
            isWritable = ndef.isWritable,
            canMakeReadOnly = ndef.canMakeReadOnly(),
            size = "${message.byteArrayLength}/${ndef.maxSize} Bytes",
            tagType = nfcType,
            serialNumber = tagUidString,
            dataFormat = tagType,
            atqa = tagAtqaHex,
            sak = tagSakHex
        )

        // The detail screen opens after the interstitial when one is shown, otherwise straight
        // away.
        showInterstitialThen("read") {
            startReadTagDetail(this@MainActivity, item = item)
        }
    }

    fun dismissReadyScanDialog()  {
        // dismissAllowingStateLoss lets this run from onPause or after state is saved without
        // throwing; clearing the field makes the next showReadyScanDialog build a new dialog.
        readyScanDialog?.dismissAllowingStateLoss()
        readyScanDialog = null
    }

    private fun launchBackPressedCallback() {
        // ForegroundDispatchDisabler is driven with invokeSuspend(Unit) inside a main-thread
        // coroutine.
        lifecycleScope.launch(Dispatchers.Main) {
            ForegroundDispatchDisabler(this@MainActivity, null).invokeSuspend(Unit)
        }
    }

    private fun enableForegroundDispatch() {
        // Without an adapter there is nothing to enable, and no snackbar is shown.
        val adapter = nfcAdapter ?: return

        // With NFC switched off the scan is abandoned: the timeout job stops, the dialog closes
        // and an nfc_off event is logged for copy, read, paste and erase.
        if (!adapter.isEnabled) {
            scanJob?.cancel()
            dismissReadyScanDialog()

            when (nfcAction) {
                NfcAction.COPY -> {
                    Analytics.logEvent(
                        OtherCopyScanEvent(
                            "nfc_off",
                        )
                    )
                }
                NfcAction.READ -> {
                    Analytics.logEvent(
                        ReadScanStatusEvent("nfc_off")
                    )
                }
                NfcAction.PASTE -> {
                    Analytics.logEvent(
                        OtherPasteScanEvent(
                            "nfc_off",
                        )
                    )
                }
                NfcAction.ERASE -> {
                    Analytics.logEvent(
                        OtherEraseScanEvent(
                            "nfc_off",
                        )
                    )
                }
                else -> {}
            }
            // false keeps a second "fail" event from being logged on top of nfc_off.
            showFailureSnackbar(false)

            return
        }

        // declare intent filters to handle NDEF messages discovered on enabled
        // NFC mediums while the app is in the foreground
        val writeTagFilters = arrayOf(
            IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED),
            IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED),
            IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED)
        )
        // Foreground dispatch sends matching tags to this activity while it is in front, with the
        // tag in the intent extras.
        adapter.enableForegroundDispatch(
            this,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // From Android 12 a mutability flag is required; FLAG_MUTABLE lets the system fill
                // the tag extras into the intent, and SINGLE_TOP delivers it to onNewIntent of
                // this instance.
                PendingIntent.getActivity(
                    this,
                    0,
                    Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                    PendingIntent.FLAG_MUTABLE
                )
            } else {
                // Before Android 12, FLAG_UPDATE_CURRENT refreshes any existing pending intent
                // with request code 0.
                PendingIntent.getActivity(
                    this,
                    0,
                    Intent(
                        this,
                        MainActivity::class.java
                    ).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            },
            writeTagFilters,
            null
        )
    }

    private fun showFailureSnackbar(logTracking: Boolean) {
        // With no pending action neither an event nor a snackbar is produced, so callers must run
        // this before clearing nfcAction.
        val action = nfcAction ?: return

        // Each action picks its own message; WRITE and any other action log ReadScanStatusEvent,
        // and the fallback reuses the read message.
        val message = when (action) {
            NfcAction.COPY -> {
                if (logTracking) {
                    Analytics.logEvent(OtherCopyScanEvent("fail"))
                }
                getString(R.string.msg_failed_to_copy_the_data)
            }
            NfcAction.READ -> {
                if (logTracking) {
                    Analytics.logEvent(ReadScanStatusEvent("fail"))
                }
                getString(R.string.msg_failed_to_read_the_data)
            }
            NfcAction.PASTE -> {
                if (logTracking) {
                    Analytics.logEvent(OtherPasteScanEvent("fail"))
                }
                getString(R.string.msg_failed_to_paste_the_data)
            }
            NfcAction.ERASE -> {
                if (logTracking) {
                    Analytics.logEvent(OtherEraseScanEvent("fail"))
                }
                getString(R.string.msg_failed_to_erase_the_data)
            }
            NfcAction.WRITE -> {
                if (logTracking) {
                    Analytics.logEvent(ReadScanStatusEvent("fail"))
                }
                getString(R.string.msg_failed_to_write_the_data)
            }
            else -> {
                if (logTracking) {
                    Analytics.logEvent(ReadScanStatusEvent("fail"))
                }
                getString(R.string.msg_failed_to_read_the_data)
            }
        }
        // make may return null, in which case nothing is shown; the "see more" click hands the
        // captured action to ReadFailInfoClickListener.
        SnackbarHelper.make(
            viewP = binding.viewPager,
            message = message,
            duration = BaseTransientBottomBar.LENGTH_LONG,
            listener = { ReadFailInfoClickListener(action, this).onClick(null) },
            image = com.solrilin.nfctools.R.drawable.ic_information,
            clickText = getString(com.solrilin.nfctools.R.string.msg_see_more),
            drawableBackground = com.solrilin.nfctools.R.drawable.bg_snackbar
        )?.show()
    }

    /**
     * The operation is passed as a Serializable under "EXTRA_DATA", and the dialog cannot be
     * dismissed by back or outside taps.
     */
    fun showCompleteDialog(completeToAction: TagOperation) {
        val bundle = Bundle()
        bundle.putSerializable("EXTRA_DATA", completeToAction)
        val fragment = CompleteDialogFragment().apply {
            arguments = bundle
            isCancelable = false
        }
        fragment.show(supportFragmentManager, fragment.tag)
    }

    /**
     * The callback runs straight away for premium users or when no interstitial could be shown;
     * otherwise AdManager is handed the callback to run.
     */
    fun showInterstitialThen(position: String, callback: () -> Unit) {
        if (!billingManager.isPremium) {
            val isShowing = adManager.showInterstitialAd(
                activity = this,
                callback = { callback.invoke() },
                params = mapOf("position" to position),
            )
            if (!isShowing) {
                callback.invoke()
            }
        } else {
            callback.invoke()
        }
    }

    /**
     * Only the three tag-discovered actions are handled; any other new intent just reaches super.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        val nfcSupportedAction = listOf(
            NfcAdapter.ACTION_TAG_DISCOVERED,
            NfcAdapter.ACTION_TECH_DISCOVERED,
            NfcAdapter.ACTION_NDEF_DISCOVERED
        )
        if (intent.action in nfcSupportedAction) {
            // For these actions the dialog and dispatch end as soon as a tag arrives; copy keeps
            // the dialog open for the paste tap, and paste closes it after writing.
            if (nfcAction == NfcAction.READ || nfcAction == NfcAction.READ_AT_LAUNCH || nfcAction == NfcAction.ERASE || nfcAction == NfcAction.SET_PASSWORD) {
                launchBackPressedCallback()
                dismissReadyScanDialog()
            }
            // A tag arrived, so the timeout job is no longer needed for any action.
            scanJob?.cancel()
            // The class loader is set so the Tag parcelable in the extras can be unparceled.
            intent.setExtrasClassLoader(Tag::class.java.classLoader)
            // Android 13 added the typed getParcelableExtra; older versions use the untyped call
            // with a safe cast, which yields null on a wrong type.
            val tag: Tag? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(NfcAdapter.EXTRA_TAG, Tag::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>(NfcAdapter.EXTRA_TAG) as? Tag
            }
            // Without a Tag extra, or on a tag that does not support NDEF, the scan fails and the
            // current action stays set.
            if (tag == null) {
                showFailureSnackbar(true)
                return
            }
            // The Ndef object is used only for its type, size and writability; connecting is done
            // on fresh Ndef or NfcA instances in the branches below.
            val ndef = Ndef.get(tag)
            if (ndef == null) {
                showFailureSnackbar(true)
                return
            }
            // first NDEF message delivered with the intent
            val rawMessages = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES)
            // rawMessages is null when the intent carries no NDEF messages, making data null.
            val data = rawMessages?.map { it as NdefMessage }?.toList()?.get(0)
            // A tag without an NDEF message fails here when the action reads it (read, copy);
            // erase, paste and set password work on an empty tag.
            if (data == null && nfcAction != NfcAction.ERASE && nfcAction != NfcAction.PASTE &&
                nfcAction != NfcAction.SET_PASSWORD) {
                showFailureSnackbar(true)
                return
            }
            // Because of the check above, data is non-null in the READ, READ_AT_LAUNCH and WRITE
            // branches, which is what makes data!! hold there.
            when (nfcAction) {
                // Copy is the first of two taps: the message is kept, the action and the
                // still-open dialog switch to paste, and no dispatch call is needed since the
                // activity keeps receiving tags.
                NfcAction.COPY -> {
                    // in order to start scan #2 for paste, we must update nfcAction for one more time
                    pendingMessage = data
                    nfcAction = NfcAction.PASTE
                    readyScanDialog?.updateForAction(NfcAction.PASTE)
                    Analytics.logEvent(
                        OtherCopyScanEvent(
                            "success"
                        )
                    )
                }

                // Details open through showReadResult, behind an interstitial for non-premium
                // users.
                NfcAction.READ, NfcAction.READ_AT_LAUNCH -> {
                    showReadResult(
                        message = data!!,
                        tag = tag,
                        ndef = ndef
                    )
                    nfcAction = null
                }
                NfcAction.PASTE -> {
                    // If no message was copied (pendingMessage null), nothing is written and no
                    // dialog or snackbar appears; the action is still cleared below.
                    pendingMessage?.let { tempMessage ->
                        val ndefToWrite = Ndef.get(tag)
                        // This is true only when the connect, the write and the close all finish
                        // without throwing; Ndef.get on the same tag succeeded above.
                        val isWritten = if (ndefToWrite != null) {
                            try {
                                ndefToWrite.connect()
                                ndefToWrite.writeNdefMessage(tempMessage)
                                ndefToWrite.close()
                                true
                            } catch (e: Exception) {
                                e.printStackTrace()
                                false
                            }
                        } else {
                            false
                        }
                        // The dialog and dispatch close before the outcome is shown, so the
                        // complete dialog or snackbar is not drawn under the scan dialog.
                        launchBackPressedCallback()
                        dismissReadyScanDialog()

                        // A successful paste reports TagOperation.COPY, the operation from the
                        // user's point of view.
                        if (isWritten) {
                            Analytics.logEvent(
                                OtherPasteScanEvent(
                                    "success"
                                )
                            )
                            showCompleteDialog(TagOperation.COPY)
                        } else {
                            showFailureSnackbar(true)
                        }
                        // The snackbar above has already read nfcAction, so clearing it here is
                        // safe for the message.
                        nfcAction = null
                        pendingMessage = null
                    }

                    //In any case, nfcAction should be null
                    nfcAction = null
                }
                // Erasing replaces the tag's content with one TNF_EMPTY record; any exception
                // while connecting, writing or closing counts as a failure.
                NfcAction.ERASE -> {
                    val ndefToErase = Ndef.get(tag)
                    val isErased = if (ndefToErase != null) {
                        try {
                            ndefToErase.connect()
                            // overwrite the tag with a single empty record
                            ndefToErase.writeNdefMessage(
                                NdefMessage(arrayOf(NdefRecord(NdefRecord.TNF_EMPTY, null, null, null)))
                            )
                            ndefToErase.close()
                            true
                        } catch (e: Exception) {
                            false
                        }
                    } else {
                        false
                    }

                    // Erase success and failure are both reported while nfcAction is still ERASE,
                    // then cleared.
                    if (isErased) {
                        Analytics.logEvent(
                            OtherEraseScanEvent("success")
                        )
                        showCompleteDialog(TagOperation.ERASE)
                    } else {
                        showFailureSnackbar(true)
                    }
                    nfcAction = null
                }
                // The nfcAction let is always entered here since the branch matched a non-null
                // value; with an empty payload the branch does nothing but clear the action.
                NfcAction.SET_PASSWORD -> {
                    nfcAction?.let {
                        if (payload.isNotEmpty()) {
                            // Password setup talks raw NfcA commands, so a tag without NfcA fails
                            // with isSuccess left false.
                            val nfcA = NfcA.get(tag)
                            var isSuccess = false
                            if (nfcA != null) {
                                try {
                                    nfcA.connect()
                                    isSuccess = run password@{
                                        // "0" from detectTagType is the unsupported case;
                                        // NtagDetector.pageCount is read right after detection.
                                        if (NtagDetector.detectTagType(nfcA, tag.id) == "0") {
                                            return@password false
                                        }
                                        nfcA.maxTransceiveLength
                                        val pageCount = NtagDetector.pageCount
                                        // CFG0, CFG1, PWD and PACK follow the user pages and the
                                        // dynamic lock page: 41-44 on an NTAG213, 131-134 on an
                                        // NTAG215, 227-230 on an NTAG216.
                                        val cfg0Page = pageCount + 5
                                        // Only ASCII letters and digits survive, e.g. "ab-12"
                                        // becomes "ab12"; anything but exactly four characters,
                                        // such as "abc", fails, so the UTF-8 bytes are always one
                                        // 4-byte page.
                                        val password = Regex("[^A-Za-z0-9]").replace(payload, "")
                                        if (password.length != 4) {
                                            return@password false
                                        }
                                        val passwordBytes = password.toByteArray(StandardCharsets.UTF_8)
                                        NfcUtils.bytesToHex2(passwordBytes)
                                        // The PACK constant "oK" fills the first two bytes of its
                                        // page, giving 0x6F 0x4B 0x00 0x00.
                                        val pack = Regex("[^A-Za-z0-9]").replace("oK", "")
                                        if (pack.length != 2) {
                                            return@password false
                                        }
                                        val packBytes = pack.toByteArray(StandardCharsets.UTF_8)
                                        NfcUtils.bytesToHex2(packBytes)
                                        val packPage = ByteArray(4)
                                        System.arraycopy(packBytes, 0, packPage, 0, 2)
                                        // first page protected by the password
                                        val auth0 = "4".toInt()
                                        // The conditions short-circuit in order, so PACK is
                                        // written only if PWD succeeded. Any failed write
                                        // ends the attempt before the config pages are touched.
                                        if (auth0 > 230 ||
                                            !NfcUtils.writeTagPage(nfcA, cfg0Page + 2, passwordBytes) ||
                                            !NfcUtils.writeTagPage(nfcA, cfg0Page + 3, packPage)
                                        ) {
                                            return@password false
                                        }
                                        // verifyTagPage gets a 16-byte buffer; the code then takes
                                        // bytes 0 to 3 as CFG0 and 4 to 7 as CFG1.
                                        val configPages = ByteArray(16)
                                        if (!NfcUtils.verifyTagPage(nfcA, configPages, cfg0Page)) {
                                            return@password false
                                        }
                                        val configPage0 = ByteArray(4)
                                        System.arraycopy(configPages, 0, configPage0, 0, 4)
                                        logDebug(
                                            "configuration page old: " + NfcUtils.bytesToHex2(configPage0),
                                            "writeTagData"
                                        )
                                        // Byte 3 of CFG0 is replaced by auth0, so with auth0 4 it
                                        // becomes 0x04; the other three bytes keep what was read.
                                        configPage0[3] = (auth0 and 0xff).toByte()
                                        logDebug(
                                            "configuration page 0 new: " + NfcUtils.bytesToHex2(configPage0),
                                            "writeTagData"
                                        )
                                        val configPage1 = ByteArray(4)
                                        System.arraycopy(configPages, 4, configPage1, 0, 4)
                                        // ACCESS is byte 0 of CFG1, read back from the tag so its
                                        // other bits survive the rewrite.
                                        val accessByte = configPage1[0]
                                        logDebug(
                                            "Configuration page 1 old: " + NfcUtils.bytesToHex2(configPage1) +
                                                " ACCESS byte: " + NfcUtils.bytesToBinary(byteArrayOf(accessByte)),
                                            "writeTagData"
                                        )
                                        // Only bit 7 is cleared: an ACCESS byte of 0xC5 becomes
                                        // 0x45, and 0x00 stays 0x00.
                                        configPage1[0] = (accessByte.toInt() and 0x80.inv()).toByte()
                                        logDebug(
                                            "Configuration page 1 new: " + NfcUtils.bytesToHex2(configPage1) +
                                                " ACCESS byte: " + NfcUtils.bytesToBinary(byteArrayOf(configPage1[0])),
                                            "writeTagData"
                                        )
                                        // CFG1 is written before CFG0, while the tag still accepts
                                        // writes without authentication.
                                        if (!NfcUtils.writeTagPage(nfcA, cfg0Page + 1, configPage1)) {
                                            return@password false
                                        }
                                        // AUTH0 goes last: once it is set, pages from 4 on (the
                                        // config pages too) take writes only after PWD_AUTH.
                                        if (!NfcUtils.writeTagPage(nfcA, cfg0Page, configPage0)) {
                                            return@password false
                                        }
                                        logDebug("NFC tag is password protected now", "writeTagData")
                                        // The connection is closed on this success path before
                                        // true is returned.
                                        nfcA.close()
                                        true
                                    }
                                } catch (e: TagLostException) {
                                    logDebug("ERROR: Tag lost exception", "writeTagData")
                                } catch (e: IOException) {
                                    logDebug("ERROR: IOException $e", "writeTagData")
                                    e.printStackTrace()
                                }
                            }

                            // The outcome is reported while nfcAction is still SET_PASSWORD, so
                            // the snackbar picks its message from the fallback branch.
                            if (isSuccess) {
                                showCompleteDialog(TagOperation.SET_PASSWORD)
                            } else {
                                showFailureSnackbar(true)
                            }
                            // Clearing payload means the next password attempt needs a new value
                            // from the caller.
                            payload = ""
                            nfcAction = null
                        }
                    }
                    nfcAction = null
                }
                // WRITE shows the tag that was scanned through the same detail path as a read.
                NfcAction.WRITE -> {
                    showReadResult(
                        message = data!!,
                        tag = tag,
                        ndef = ndef
                    )
                    nfcAction = null
                }
                else -> {}
            }
        }
    }

    /**
     * Leaving the screen ends read and erase scans; other actions keep their state, so a paste can
     * continue on return.
     */
    override fun onPause() {
        super.onPause()
        if (nfcAction == NfcAction.READ ||
            nfcAction == NfcAction.ERASE ||
            nfcAction == NfcAction.READ_AT_LAUNCH
        ) {
            scanJob?.cancel()
            dismissReadyScanDialog()
            launchBackPressedCallback()
        }
    }

    /**
     * Only a pending paste has dispatch turned back on; other actions restart through
     * ensureNfcThen.
     */
    override fun onResume() {
        super.onResume()

        if (nfcAction == NfcAction.PASTE) enableForegroundDispatch()
    }

    /**
     * nfcAction is set before the dialog appears, so a tag arriving at once is already handled for
     * this action.
     */
    fun showReadyScanDialog(readyToAction: NfcAction) {
        nfcAction = readyToAction
        // A dialog already held is reused and keeps the arguments it was built with; only
        // nfcAction changes.
        if (readyScanDialog == null) {
            val bundle = Bundle()
            bundle.putSerializable("EXTRA_DATA", readyToAction)
            readyScanDialog = ReadyScanDialogFragment().apply {
                arguments = bundle
                // The dialog's callback runs MainActivityAction with this activity and 4.
                callback = {
                    MainActivityAction(this@MainActivity, 4).invoke()
                }
            }
        }
        // isCancelable is set on every call, covering a reused dialog too.
        readyScanDialog?.isCancelable = false
        readyScanDialog?.show(supportFragmentManager, readyScanDialog?.tag)
    }


    /** Waits for a tag for this action, with the ready-to-scan dialog showing. */
    fun launchAction(action: NfcAction) {
        // This path does not pass through ensureNfcThen, so it neither restarts scanJob nor
        // enables foreground dispatch.
        showReadyScanDialog(action)
    }

    /** Starts waiting for a tag for the pending action. */
    fun startScan() {
        // Shows the dialog again for the current nfcAction; with nfcAction null only the job
        // restart and dispatch happen.
        ensureNfcThen(this) { nfcAction?.let { showReadyScanDialog(it) } }
    }

    /** Stops waiting for a tag: the timeout, the dialog and the NFC dispatch end. */
    fun resetScanState() {
        // Same three steps onPause runs for read and erase, here regardless of the action.
        scanJob?.cancel()
        dismissReadyScanDialog()
        launchBackPressedCallback()
    }

    /**
     * The permission result is ignored; the request is made only on Android 13 and later, where
     * POST_NOTIFICATIONS exists.
     */
    override fun setupView() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionManager.request(
                PermissionRequest(
                    permissionList = arrayListOf(android.Manifest.permission.POST_NOTIFICATIONS),
                    callback = { },
                )
            )
        }


        // Ads and the store screen are skipped for premium users (per prefs) and when no network
        // is connected.
        if (!prefs.isPremium()) {
            // Get the connectivity manager
            val connectivityManager = applicationContext
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // A missing active network counts as not connected.
            val isNetworkConnected = connectivityManager.activeNetworkInfo?.isConnected ?: false
            if (isNetworkConnected) {
                adManager.showBannerAd(
                    adPosition = "MainActivity",
                    linearLayout = binding.linearBanner,
                    request = BannerAdRequest(
                        params = mapOf("position" to "MainActivity")
                    ),
                )

                // isStopOnboarding is read before IS_STOP_OB is set further down, so the first
                // launch gets ONBOARD and later ones AT_LAUNCH.
                val entryPoint = if (!prefs.isStopOnboarding()) {
                    EntryPoint.ONBOARD
                } else {
                    EntryPoint.AT_LAUNCH
                }
                startDirectStore(this, entryPoint, analyticsRepository.getStoreOption())
                // IS_SHOW_LUCKY is true only for the onboarding entry point.
                prefs.putValue(entryPoint == EntryPoint.ONBOARD, "IS_SHOW_LUCKY")
            }

        }

        // Mark onboarding as stopped

        if (!prefs.isStopOnboarding()) prefs.putValue(true, "IS_STOP_OB")

        // Each LiveData is observed with this activity as lifecycle owner, so updates arrive only
        // while it is active and stop when it is destroyed.
        billingManager.isReadyLiveData.observe(this, FunctionObserver(0, MainActivityEventHandler(this, 0)))

        // Both dispatcher streams share handler index 1, so actions and navigation go to the same
        // MainActivityEventHandler case.
        actionDispatcher.actions.observe(this, FunctionObserver(1, MainActivityEventHandler(this, 1)))
        actionDispatcher.navigator.observe(this, FunctionObserver(1, MainActivityEventHandler(this, 1)))

        // The adapter is built on the activity's fragment manager and lifecycle, so its pages
        // follow this activity.
        val viewPagerAdapter = MainPagerAdapter(
            supportFragmentManager, lifecycle
        )
        binding.viewPager.adapter = viewPagerAdapter
        // Swiping is disabled, so pages change only through the bottom navigation: 0 is read, 1
        // is the other tools and 2 is saved tags.
        binding.viewPager.isUserInputEnabled = false
        // Page changes go through MainNavItemSelectedListener, which also gets billing and ads.
        binding.bottomNavigation.setOnItemSelectedListener(
            MainNavItemSelectedListener(this, binding, billingManager, adManager)
        )

        binding.bottomNavigation.apply {
            // Clearing the background and the icon tint leaves the layout's background and the
            // icons' own colors showing.
            background = null
            itemIconTintList = null
            // Returning false leaves the click unconsumed, so the normal item selection and its
            // listener still run for read and saved tags.
            menu.findItem(R.id.nav_read)?.setOnMenuItemClickListener {
                false
            }
            menu.findItem(R.id.nav_save_tag)?.setOnMenuItemClickListener {
                false
            }
        }

        // null when the device has no NFC
        nfcAdapter = NfcAdapter.getDefaultAdapter(this)

        // Check NFC status
        screenViewModel.tagStatus.observe(this, FunctionObserver(2, MainActivityEventHandler(this, 2)))

    }
}
