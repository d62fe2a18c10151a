/*
 * Shows a full-screen dialog that explains why writing to an NFC tag can fail. setUpViews reads
 * the NfcAction passed under EXTRA_DATA to choose the header, then builds two styled texts:
 * txtContent1 holds section 1 and txtContent2 holds sections 2 to 6. In each text, section titles
 * and suggestion labels get a StyleSpan whose position is found with indexOf on a copy of the
 * literal the builder was made from; the support address in the longer text is also coloured. All
 * offsets come from those literals, so any change to the wording must be made identically in every
 * copy.
 */
package com.solrilin.nfctools.ui.write

import android.annotation.SuppressLint
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import co.solvaza.library.views.base.CommonBaseDialogFragment
import com.solrilin.nfctools.databinding.DialogInformationWriteBinding
import app.importrecord.DismissDialogClickListener
import app.tag.NfcAction
import app.resources.ColorRes
import app.resources.FontRes
import app.resources.StringResIds

class InformationWriteDialogFragment : CommonBaseDialogFragment<DialogInformationWriteBinding>(
    DialogInformationWriteBinding::class.java
) {

    /**
     * Starts as WRITE and is replaced in setUpViews from the arguments, falling back to WRITE.
     */
    var mode: NfcAction = NfcAction.WRITE

    /**
     * Runs on every start, so the window is resized to fill the screen each time the dialog
     * becomes visible.
     */
    override fun onStart() {
        super.onStart()

        if (dialog != null && dialog?.window != null) {
            dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun setUpViews() {
        // The typed getSerializable overload exists only from API 33; older versions use the
        // untyped call with a safe cast. Missing arguments, a missing key or a value of another
        // type all give WRITE.
        mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("EXTRA_DATA", NfcAction::class.java)
        } else {
            arguments?.getSerializable("EXTRA_DATA") as? NfcAction
        } ?: NfcAction.WRITE

        binding?.apply {
            imgClose.setOnClickListener(DismissDialogClickListener(this@InformationWriteDialogFragment))

            // Only PASTE picks the paste header; WRITE and every other action show the write
            // header.
            txtHeader.text = if(mode == NfcAction.PASTE){
                resources.getString(StringResIds.msg_information_paste_header)
            } else {
                resources.getString(StringResIds.msg_information_write_header)
            }

            // Skipped when the fragment has no activity, leaving txtContent2 as it was.
            activity?.let { circularDisposable ->
                val typeface = ResourcesCompat.getFont(circularDisposable, FontRes.inter_bold)
                // Every indexOf below runs on a separate copy of this literal, so offsets are only
                // correct while all copies match this text character for character.
                val spannableString =
                    SpannableStringBuilder("2. Security and Access Rights: If the NFC tag requires a password or has security access that the application does not meet, the writing process will fail.\nSuggestion: Ensure you have the necessary credentials or password to access the tag. If needed, refer to the manufacturer's documentation for information on how to write data.\n\n3. Damaged NFC Tags: If the NFC tag has physical issues or is damaged, it may not function correctly and will not allow data to be written.\nSuggestion: Inspect the NFC tag for any signs of damage. If there is an issue, try using another tag to confirm whether the problem lies with the tag itself.\n\n4. Incorrect Data Format: If the data intended to be written does not match the format supported by the NFC tag, the writing process will fail.\nSuggestion: Check the data format you are trying to write. Ensure it is compatible with the NFC tag's requirements.\n\n5. Weak Signal: If the distance between the device and the NFC tag is too great or the signal is weak, communication to write data may not succeed.\nSuggestion: Ensure that the distance between the device and the NFC tag is not too great. Try keeping them closer together during the writing process.\n\n6. Data Size Exceeds Limits: If the data to be written exceeds the maximum capacity of the NFC tag, it will not be able to write successfully.\nSuggestion: Determine the maximum capacity of the NFC tag and ensure that the data you want to write does not exceed that limit. If necessary, reduce the size of the data.\n\nIf you need more information on any specific case, please feel free to contact us at support@toolsvendor.example")

                // Section titles and key phrases are shown in the bold font's style
                arrayListOf(
                    "2. Security and Access Rights:",
                    "the necessary credentials or password to access the tag.",
                    "3. Damaged NFC Tags:",
                    "4. Incorrect Data Format:",
                    "5. Weak Signal:",
                    "6. Data Size Exceeds Limits:"
                ).forEach {
                    // StyleSpan applies only the style flags of the loaded font, not the font
                    // itself; 0 (normal) is used when the font can't be loaded. Each phrase must
                    // appear verbatim, because its first occurrence gives the start and start plus
                    // its length gives the end, e.g. "5. Weak Signal:" spans 15 characters.
                    spannableString.setSpan(StyleSpan((typeface?.style ?: 0)), "2. Security and Access Rights: If the NFC tag requires a password or has security access that the application does not meet, the writing process will fail.\nSuggestion: Ensure you have the necessary credentials or password to access the tag. If needed, refer to the manufacturer's documentation for information on how to write data.\n\n3. Damaged NFC Tags: If the NFC tag has physical issues or is damaged, it may not function correctly and will not allow data to be written.\nSuggestion: Inspect the NFC tag for any signs of damage. If there is an issue, try using another tag to confirm whether the problem lies with the tag itself.\n\n4. Incorrect Data Format: If the data intended to be written does not match the format supported by the NFC tag, the writing process will fail.\nSuggestion: Check the data format you are trying to write. Ensure it is compatible with the NFC tag's requirements.\n\n5. Weak Signal: If the distance between the device and the NFC tag is too great or the signal is weak, communication to write data may not succeed.\nSuggestion: Ensure that the distance between the device and the NFC tag is not too great. Try keeping them closer together during the writing process.\n\n6. Data Size Exceeds Limits: If the data to be written exceeds the maximum capacity of the NFC tag, it will not be able to write successfully.\nSuggestion: Determine the maximum capacity of the NFC tag and ensure that the data you want to write does not exceed that limit. If necessary, reduce the size of the data.\n\nIf you need more information on any specific case, please feel free to contact us at support@toolsvendor.example".indexOf(it), "2. Security and Access Rights: If the NFC tag requires a password or has security access that the application does not meet, the writing process will fail.\nSuggestion: Ensure you have the necessary credentials or password to access the tag. If needed, refer to the manufacturer's documentation for information on how to write data.\n\n3. Damaged NFC Tags: If the NFC tag has physical issues or is damaged, it may not function correctly and will not allow data to be written.\nSuggestion: Inspect the NFC tag for any signs of damage. If there is an issue, try using another tag to confirm whether the problem lies with the tag itself.\n\n4. Incorrect Data Format: If the data intended to be written does not match the format supported by the NFC tag, the writing process will fail.\nSuggestion: Check the data format you are trying to write. Ensure it is compatible with the NFC tag's requirements.\n\n5. Weak Signal: If the distance between the device and the NFC tag is too great or the signal is weak, communication to write data may not succeed.\nSuggestion: Ensure that the distance between the device and the NFC tag is not too great. Try keeping them closer together during the writing process.\n\n6. Data Size Exceeds Limits: If the data to be written exceeds the maximum capacity of the NFC tag, it will not be able to write successfully.\nSuggestion: Determine the maximum capacity of the NFC tag and ensure that the data you want to write does not exceed that limit. If necessary, reduce the size of the data.\n\nIf you need more information on any specific case, please feel free to contact us at support@toolsvendor.example".indexOf(it) + it.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                }

                // The seed only has to differ from -1 so the loop runs; the first search begins at
                // 0 + 11.
                var startIndex = 0

                // Every "Suggestion:" label gets the same style
                while (startIndex != -1) {
                    // 11 is the length of "Suggestion:". Each search resumes just past the
                    // previous match, so every occurrence is found once; after the fifth, indexOf
                    // returns -1 and the loop stops.
                    startIndex = "2. Security and Access Rights: If the NFC tag requires a password or has security access that the application does not meet, the writing process will fail.\nSuggestion: Ensure you have the necessary credentials or password to access the tag. If needed, refer to the manufacturer's documentation for information on how to write data.\n\n3. Damaged NFC Tags: If the NFC tag has physical issues or is damaged, it may not function correctly and will not allow data to be written.\nSuggestion: Inspect the NFC tag for any signs of damage. If there is an issue, try using another tag to confirm whether the problem lies with the tag itself.\n\n4. Incorrect Data Format: If the data intended to be written does not match the format supported by the NFC tag, the writing process will fail.\nSuggestion: Check the data format you are trying to write. Ensure it is compatible with the NFC tag's requirements.\n\n5. Weak Signal: If the distance between the device and the NFC tag is too great or the signal is weak, communication to write data may not succeed.\nSuggestion: Ensure that the distance between the device and the NFC tag is not too great. Try keeping them closer together during the writing process.\n\n6. Data Size Exceeds Limits: If the data to be written exceeds the maximum capacity of the NFC tag, it will not be able to write successfully.\nSuggestion: Determine the maximum capacity of the NFC tag and ensure that the data you want to write does not exceed that limit. If necessary, reduce the size of the data.\n\nIf you need more information on any specific case, please feel free to contact us at support@toolsvendor.example".indexOf("Suggestion:", startIndex+11)
                    // Guards the final -1 result, which ends the loop without adding a span.
                    if (startIndex >= 0) {
                        spannableString.setSpan(
                            StyleSpan((typeface?.style ?: 0)),
                            startIndex, startIndex + 11,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                    }
                }

                "2. Security and Access Rights: If the NFC tag requires a password or has security access that the application does not meet, the writing process will fail.\nSuggestion: Ensure you have the necessary credentials or password to access the tag. If needed, refer to the manufacturer's documentation for information on how to write data.\n\n3. Damaged NFC Tags: If the NFC tag has physical issues or is damaged, it may not function correctly and will not allow data to be written.\nSuggestion: Inspect the NFC tag for any signs of damage. If there is an issue, try using another tag to confirm whether the problem lies with the tag itself.\n\n4. Incorrect Data Format: If the data intended to be written does not match the format supported by the NFC tag, the writing process will fail.\nSuggestion: Check the data format you are trying to write. Ensure it is compatible with the NFC tag's requirements.\n\n5. Weak Signal: If the distance between the device and the NFC tag is too great or the signal is weak, communication to write data may not succeed.\nSuggestion: Ensure that the distance between the device and the NFC tag is not too great. Try keeping them closer together during the writing process.\n\n6. Data Size Exceeds Limits: If the data to be written exceeds the maximum capacity of the NFC tag, it will not be able to write successfully.\nSuggestion: Determine the maximum capacity of the NFC tag and ensure that the data you want to write does not exceed that limit. If necessary, reduce the size of the data.\n\nIf you need more information on any specific case, please feel free to contact us at support@toolsvendor.example".indexOf("support@toolsvendor.example").let {
                    // Colours the 27 characters starting at the address's first occurrence; 27 is
                    // that address's length, so the two must change together.
                    spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(txtContent2.context, ColorRes.c_0085FB)), it, it + 27, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                }
                // Assigned only after all spans are set, so the view receives the fully styled
                // text at once.
                txtContent2.text = spannableString
            }

            // Builds txtContent1 the same way, from the single section 1 text.
            activity?.let { circularDisposable ->

                val typeface = ResourcesCompat.getFont(circularDisposable, FontRes.inter_bold)

                val spannableString =
                    SpannableStringBuilder("1. Read-Only NFC Tags: Some NFC tags are programmed to allow only reading of data and do not permit writing new information or changing existing data.\nSuggestion: Check the type of NFC tag you are using by reading it. If it is a read-only tag, consider using a read/write tag for your purpose.")
                // A one-item list, kept in the same form as the longer block so more titles can be
                // added to it.
                arrayListOf(
                    "1. Read-Only NFC Tags:",
                ).forEach {
                    // Bolds the 22-character title at the start of the text, since indexOf returns
                    // 0 for it.
                    spannableString.setSpan(StyleSpan((typeface?.style ?: 0)), "1. Read-Only NFC Tags: Some NFC tags are programmed to allow only reading of data and do not permit writing new information or changing existing data.\nSuggestion: Check the type of NFC tag you are using by reading it. If it is a read-only tag, consider using a read/write tag for your purpose.".indexOf(it), "1. Read-Only NFC Tags: Some NFC tags are programmed to allow only reading of data and do not permit writing new information or changing existing data.\nSuggestion: Check the type of NFC tag you are using by reading it. If it is a read-only tag, consider using a read/write tag for your purpose.".indexOf(it) + it.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                }

                var startIndex = 0

                // The whole suggestion sentence (66 characters) is styled here, not just its label
                // as in the longer text.
                while (startIndex != -1) {
                    // The first search starts at 0 + 66, which is still inside the first sentence,
                    // so the one occurrence is found. The next search starts 66 past it, reaches
                    // the end and returns -1.
                    startIndex = "1. Read-Only NFC Tags: Some NFC tags are programmed to allow only reading of data and do not permit writing new information or changing existing data.\nSuggestion: Check the type of NFC tag you are using by reading it. If it is a read-only tag, consider using a read/write tag for your purpose.".indexOf("Suggestion: Check the type of NFC tag you are using by reading it.", startIndex+66)
                    if (startIndex >= 0) {
                        spannableString.setSpan(
                            StyleSpan((typeface?.style ?: 0)),
                            startIndex, startIndex + 66,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                    }
                }
                // Assigned after the loop so that txtContent1 shows both spans.
                txtContent1.text = spannableString
            }
        }
    }

    companion object
}
