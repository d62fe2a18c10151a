/*
 * Edits one text record. An id under "data" in the arguments selects an existing record to load
 * and later update, while no id (kept as -1) means a new record to insert. Each keystroke rebuilds
 * recordHelper, so a non-null recordHelper marks unsaved input and decides whether leaving shows
 * DiscardDialog or dispatches AuthenSelectAction at once. WriteViewModel reports load and save
 * results through successLive and statusLive. Ads are requested only while the billing manager
 * reports no connection.
 */
package com.solrilin.nfctools.ui.write.addrecord

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import co.solvaza.library.views.base.CommonBaseFragment
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.material.internal.CheckableImageButton
import com.solrilin.nfctools.databinding.FragmentAddTextRecordBinding
import app.ads3.AdManager
import app.ads3.BannerAdRequest
import app.ads3.BillingManager
import app.nfc.NativeAdBinder
import app.fragments.AuthenSelectAction
import app.fragments.EncryptionSelectAction
import app.fragments.FirebaseStatus
import com.solrilin.nfctools.dialog.DiscardDialog
import app.coroutines.Analytics
import com.solrilin.nfctools.management.WriteSaveRecordEvent
import app.resources.StringResIds
import app.nfc.write.TextRecord2
import s1.ActionDispatcher
import app.writetag.WriteViewModel
import app.fragments.TextWatcherAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddTextRecordFragment :
    CommonBaseFragment<FragmentAddTextRecordBinding>(FragmentAddTextRecordBinding::class.java) {

    private val sharedViewModel: ActionDispatcher by activityViewModels()
    private val recordViewModel: WriteViewModel by viewModel()
    /**
     * Null until the text changes, and set back to null after a loaded record fills the field; any
     * non-null value counts as unsaved input.
     */
    var recordHelper: TextRecord2? = null
    private val adLoader: AdManager by inject()
    private val purchaseViewModel: BillingManager by inject()

    /**
     * -1 stands for a new record and any other value is a stored record's id, e.g. 42 makes setup
     * load record 42 and Save call updateRecord with id 42.
     */
    private var recordId = -1L

    private val backPressedCallback: () -> Unit = {
        handleBackPressedOfCurrentFragment()
    }

    override fun setupViews() {
        activity?.let {
            // The system back route runs the same discard check as the back icon.
            NativeAdBinder.registerBackCallback(it) {
                handleBackPressedOfCurrentFragment()
            }
        }

        val extras = arguments
        extras?.let {
            // A missing "data" key also gives -1, so opening without arguments starts a new
            // record.
            recordId = it.getLong("data", -1L)
        }
        binding?.run {
            ivBack.setOnClickListener { onBackClick(it) }
            // The helper record carries the current recordId, so its id matches the one Save would
            // use.
            edtText.addTextChangedListener(TextWatcherAdapter { s, _, _, _ ->
                recordHelper = TextRecord2(s.toString(), recordId)
            })
            saveBtn.setOnClickListener { onSaveClick(it) }
        }
        binding?.run {
            edtText.requestFocus()
            val imm =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(
                tfLayout.editText,
                InputMethodManager.SHOW_IMPLICIT,
            )

            // Moves the field's end icon to the top of its frame; the cast requires the icon's
            // parent to be a FrameLayout, otherwise it throws ClassCastException.
            tfLayout.findViewById<CheckableImageButton>(com.google.android.material.R.id.text_input_end_icon)
                .apply {
                    val paramView = layoutParams as FrameLayout.LayoutParams
                    paramView.gravity = Gravity.TOP
                    layoutParams = paramView
                }
        }

        purchaseViewModel.isReadyLiveData.observe(
            this,
            Observer { isReady ->
                if (isReady) {
                    // A ready billing state hides the banner container; in this class only a
                    // successful native ad load makes it visible again.
                    binding?.linearBanner?.isVisible = false
                }
            },
        )
        binding?.run {
            // Both ad requests are skipped when isConnected is true, and the native ad tag is the
            // same one the URL and Wi‑Fi forms use.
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
                    "AddTextRecordFragment",
                    linearBanner,
                    BannerAdRequest(mapOf("position" to "AddTextRecordFragment")),
                )
            }
        }

        // A saved record leaves the screen.
        recordViewModel.statusLive.observe(
            this,
            Observer { success ->
                if (success == true) {
                    // Null or false results are ignored, so a failed save dispatches nothing.
                    sharedViewModel.dispatch(FirebaseStatus)
                }
            },
        )
        // The loaded record fills the form.
        recordViewModel.successLive.observe(
            this,
            Observer { record ->
                if (record is TextRecord2) {
                    /**
                     * setText fires the text watcher, which fills recordHelper; clearing it right
                     * after keeps an unchanged loaded record from counting as unsaved input.
                     */
                    binding?.edtText?.setText(record.content)
                    recordHelper = null
                }
            },
        )
        // Runs after both observers are registered, so successLive already has a listener when the
        // loaded record arrives.
        if (recordId != -1L) {
            recordViewModel.loadRecord(recordId)
        }
    }

    private fun updateLayoutForLoadSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            binding?.linearBanner?.isVisible = true
        }
    }

    private fun onBackClick(view: View) {
        handleBackPressedOfCurrentFragment()
    }

    private fun handleBackPressedOfCurrentFragment() {
        checkAndShowConfirmDialog()
    }

    private fun checkAndShowConfirmDialog() {
        // Confirming the dialog dispatches EncryptionSelectAction; with no input
        // AuthenSelectAction is dispatched without a prompt.
        if (recordHelper != null) {
            DiscardDialog { sharedViewModel.dispatch(EncryptionSelectAction) }
                .show(childFragmentManager, "DiscardDialog")
        } else {
            sharedViewModel.dispatch(AuthenSelectAction)
        }
    }

    private fun onSaveClick(view: View) {
        val text = binding?.edtText?.text?.toString().orEmpty()
        // Only a completely empty string is rejected; whitespace-only text passes and is saved as
        // is.
        if (text.isEmpty()) {
            binding?.tfLayout?.error = resources.getString(StringResIds.msg_error_empty_text)
        } else if (recordId != -1L) {
            recordViewModel.updateRecord(TextRecord2(text, recordId))
        } else {
            // Only inserts are logged.
            Analytics.logEvent(WriteSaveRecordEvent("text"))
            // New records go to insertRecord with id -1, the same value recordId holds in this
            // branch.
            recordViewModel.insertRecord(TextRecord2(text, -1L))
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
