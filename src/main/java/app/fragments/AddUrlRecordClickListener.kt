/*
 * Handles clicks on the URL record editor in one of two modes fixed at construction. In mode 0 it
 * compares the typed link and the selected protocol with the record the fragment loaded. When they
 * differ, it shows a discard dialog and hands that dialog AddUrlRecordNavigation in mode 1. In the
 * other mode it joins protocol and link, checks the result as a web URL and shows an error on the
 * text field if it fails. Otherwise it updates the existing record, or logs an analytics event and
 * inserts a new one.
 */
package app.fragments

import android.view.View
import app.coroutines.Analytics
import app.nfc.isWebUrl
import app.nfc.write.UrlRecord
import app.protocol.ProtocolItem
import app.resources.StringResIds
import com.solrilin.nfctools.databinding.FragmentAddUrlRecordBinding
import com.solrilin.nfctools.dialog.DiscardDialog
import com.solrilin.nfctools.management.WriteSaveRecordUrlEvent
import com.solrilin.nfctools.ui.write.addrecord.AddUrlRecordFragment

class AddUrlRecordClickListener(
    private val binding: FragmentAddUrlRecordBinding,
    private val fragment: AddUrlRecordFragment,
    private val mode: Int
) : View.OnClickListener {

    // Mode 0 leaves the screen (asking before discarding changes), any other mode saves the record
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val link = binding.edtUrl.text.toString()
                val protocol = fragment.getUrlViewModel().selectedProtocol.value?.protocol.orEmpty()

                // An empty field leaves at once, even when a loaded record had a link that is now
                // erased.
                if (link.isEmpty()) {
                    fragment.backPressedCallback()
                } else {
                    // For a new record recordHelper is null, so both sides compare against empty
                    // strings, and any typed link brings up the dialog.
                    if (protocol != (fragment.recordHelper?.protocol ?: "") ||
                        link != fragment.recordHelper?.link.orEmpty()
                    ) {
                        DiscardDialog(AddUrlRecordNavigation(fragment, 1)).show(
                            fragment.childFragmentManager, DiscardDialog::class.java.simpleName
                        )
                    } else {
                        fragment.backPressedCallback()
                    }
                }
            }
            else -> {
                val protocol = fragment.getUrlViewModel().selectedProtocol.value
                val url =
                    if (protocol == ProtocolItem.protocols.first())
                        binding.edtUrl.text.toString() else
                        protocol?.protocol.orEmpty() + binding.edtUrl.text.toString()

                if (url.isEmpty() || !url.isWebUrl()) {
                    binding.tfLayout.error = fragment.resources.getString(StringResIds.msg_error_invalid_url)
                } else {
                    // A recordId of -1 marks a new record. The saved record keeps protocol and
                    // link as separate fields, not the joined string that was validated.
                    if (fragment.recordId != -1L) {
                        fragment.recordViewModel.updateRecord(
                            UrlRecord(
                                protocol?.protocol.orEmpty(),
                                binding.edtUrl.text.toString(),
                                fragment.recordId
                            )
                        )
                    } else {
                        val urlData = UrlRecord(
                            protocol?.protocol.orEmpty(),
                            binding.edtUrl.text.toString(),
                            -1L
                        )
                        // The analytics event is sent only on insert, never on update.
                        Analytics.logEvent(WriteSaveRecordUrlEvent(urlData.url))
                        fragment.recordViewModel.insertRecord(urlData)
                    }
                }
            }
        }
    }

}
