/*
 * A full-screen help dialog that lists reasons an NFC copy, erase or read can fail. setUpViews
 * reads an NfcAction from the arguments, picks one of three long texts, and wraps it in a
 * SpannableStringBuilder. It then bolds the six numbered headings and every "Suggestion:" label
 * with the app's bold font, and colours the contact address at the end. The styling works on
 * character offsets found in that same text, so the labels it searches for must appear in it word
 * for word.
 */
package com.solrilin.nfctools.ui.read

import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import co.solvaza.library.views.base.CommonBaseDialogFragment
import com.solrilin.nfctools.databinding.DialogInformationBinding
import app.tag.NfcAction
import app.resources.ColorRes
import app.resources.FontRes
import app.tag.DialogCloseClickListener

class InformationDialogFragment : CommonBaseDialogFragment<DialogInformationBinding>(DialogInformationBinding::class.java) {
    companion object {
    }

    /**
     * Starts as READ and is replaced in setUpViews by the value from the arguments.
     */
    var infoType: NfcAction = NfcAction.READ

    override fun onStart() {
        super.onStart()
        if (dialog != null && dialog?.window != null) dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun setUpViews() {
        // Same API-33 split as other dialogs reading EXTRA_DATA; a missing or wrong-typed argument
        // falls back to READ.
        infoType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("EXTRA_DATA", NfcAction::class.java)
        }else {
            arguments?.getSerializable("EXTRA_DATA") as? NfcAction
        } ?: NfcAction.READ

        binding?.apply {
            imgClose.setOnClickListener(DialogCloseClickListener(this@InformationDialogFragment, 9))
            // The text is built only while the fragment is attached to an activity, because
            // loading the font needs a context.
            activity?.let {
                val boldFont = ResourcesCompat.getFont(it, FontRes.inter_bold)
                // COPY and ERASE each get their own opening sentence; READ and any other action
                // use the reading text. The six numbered cases after that opening are the same in
                // all three texts.
                val mContent = when (this@InformationDialogFragment.infoType) {
                    NfcAction.COPY -> "Here are some cases where an NFC application might not be able to copy content from an NFC tag:\n\n1. Incompatible NFC Tag: The NFC tag may not be compatible with the NFC reader or the application.\n\nSuggestion: Check if the NFC tag is compatible with the device and application. Use tags recommended by the manufacturer.\n\n2. NFC Disabled: NFC may be disabled on the device, preventing any reading from tags.\nSuggestion: Verify the device settings to ensure that NFC is enabled.\n\n3. Poor Tag Placement: The tag may not be positioned correctly near the NFC reader, leading to read failures.\nSuggestion: Place the tag close to the NFC reader\'s designated area. Try moving the tag slowly until a reading signal is achieved.\n\n4. Damaged NFC Tag: The NFC tag could be physically damaged or corrupted, rendering it unreadable.\nSuggestion: Test with a different tag to determine if the issue lies with the tag or the device. Replace the tag if it is damaged.\n\n5. Interference: Other electronic devices or signals might interfere with the NFC communication.\nSuggestion: Avoid using other electronic devices near the NFC reader during the reading process. Check the environment to minimize interference.\n\n6. Outdated Firmware: The device's firmware may need to be updated to support reading specific types of NFC tags.\nSuggestion: Update the firmware of the device to ensure compatibility and optimal support for NFC tags.\n\nIf you need more information on any specific case, please feel free to contact us at support@mail.example"

                    NfcAction.ERASE -> "Here are some cases where an NFC application might not be able to erase content from an NFC tag:\n\n1. Incompatible NFC Tag: The NFC tag may not be compatible with the NFC reader or the application.\n\nSuggestion: Check if the NFC tag is compatible with the device and application. Use tags recommended by the manufacturer.\n\n2. NFC Disabled: NFC may be disabled on the device, preventing any reading from tags.\nSuggestion: Verify the device settings to ensure that NFC is enabled.\n\n3. Poor Tag Placement: The tag may not be positioned correctly near the NFC reader, leading to read failures.\nSuggestion: Place the tag close to the NFC reader\'s designated area. Try moving the tag slowly until a reading signal is achieved.\n\n4. Damaged NFC Tag: The NFC tag could be physically damaged or corrupted, rendering it unreadable.\nSuggestion: Test with a different tag to determine if the issue lies with the tag or the device. Replace the tag if it is damaged.\n\n5. Interference: Other electronic devices or signals might interfere with the NFC communication.\nSuggestion: Avoid using other electronic devices near the NFC reader during the reading process. Check the environment to minimize interference.\n\n6. Outdated Firmware: The device's firmware may need to be updated to support reading specific types of NFC tags.\nSuggestion: Update the firmware of the device to ensure compatibility and optimal support for NFC tags.\n\nIf you need more information on any specific case, please feel free to contact us at support@mail.example"

                    else -> "Here are some cases where an NFC application might not be able to read content from an NFC tag:\n\n1. Incompatible NFC Tag: The NFC tag may not be compatible with the NFC reader or the application.\n\nSuggestion: Check if the NFC tag is compatible with the device and application. Use tags recommended by the manufacturer.\n\n2. NFC Disabled: NFC may be disabled on the device, preventing any reading from tags.\nSuggestion: Verify the device settings to ensure that NFC is enabled.\n\n3. Poor Tag Placement: The tag may not be positioned correctly near the NFC reader, leading to read failures.\nSuggestion: Place the tag close to the NFC reader\'s designated area. Try moving the tag slowly until a reading signal is achieved.\n\n4. Damaged NFC Tag: The NFC tag could be physically damaged or corrupted, rendering it unreadable.\nSuggestion: Test with a different tag to determine if the issue lies with the tag or the device. Replace the tag if it is damaged.\n\n5. Interference: Other electronic devices or signals might interfere with the NFC communication.\nSuggestion: Avoid using other electronic devices near the NFC reader during the reading process. Check the environment to minimize interference.\n\n6. Outdated Firmware: The device's firmware may need to be updated to support reading specific types of NFC tags.\nSuggestion: Update the firmware of the device to ensure compatibility and optimal support for NFC tags.\n\nIf you need more information on any specific case, please feel free to contact us at support@mail.example"
                }
                // Spans are set on this builder using offsets found in mContent; that works
                // because the builder starts with exactly the same characters.
                val ssb = SpannableStringBuilder(mContent)
                val listBolds = arrayListOf("1. Incompatible NFC Tag:")
                listBolds.add("2. NFC Disabled:")
                listBolds.add("3. Poor Tag Placement:")
                listBolds.add("4. Damaged NFC Tag:")
                listBolds.add("5. Interference:")
                listBolds.add("6. Outdated Firmware:")
                // Each heading is found by its first match. The span runs from that index for the
                // heading's length, so "5. Interference:" bolds 16 characters. The style comes
                // from the loaded font's Typeface style, and is 0 (normal) if the font fails to
                // load.
                for (bold in listBolds) {
                    val index = mContent.indexOf(bold)
                    ssb.setSpan(
                        StyleSpan(boldFont?.style ?: 0),
                        index, index + bold.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }

                // Style every "Suggestion:" label in the text
                var currentIndex = 0
                // Each search starts where the last match ended, so the same label is never found
                // twice. With six labels in the text, this makes six spans, and the seventh search
                // returns -1, which ends the loop.
                do {
                    currentIndex = mContent.indexOf("Suggestion:", currentIndex)
                    if (currentIndex >= 0) {
                        ssb.setSpan(
                            StyleSpan(boldFont?.style ?: 0),
                            currentIndex, currentIndex + "Suggestion:".length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                        // Moving past the matched label is what lets the next indexOf find the
                        // following "Suggestion:" instead of this one again.
                        currentIndex += "Suggestion:".length
                    }

                } while(currentIndex != -1)

                var index = mContent.indexOf("support@mail.example")
                // The contact address is coloured with the ColorRes.c_0085FB resource, looked up
                // through the text view's context so the colour matches that view's theme.
                ssb.setSpan(ForegroundColorSpan(ContextCompat.getColor(txtContent.context, ColorRes.c_0085FB)), index, index + "support@mail.example".length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                // The text view is given the styled builder, not the plain string, so the bold and
                // colour spans appear on screen.
                txtContent.text = ssb
            }
        }
    }
}
