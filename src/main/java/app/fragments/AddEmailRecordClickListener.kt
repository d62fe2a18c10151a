/*
 * Handles two buttons on the email record form, chosen by kind: back, which may show a discard
 * prompt, and save, which checks the recipient address and then inserts or updates through the
 * fragment's emailViewModel. Both branches read the to, subject and text fields from the binding
 * passed in at construction.
 */
package app.fragments

import android.util.Patterns
import android.view.View
import app.coroutines.Analytics
import app.nfc.write.EmailRecord2
import com.solrilin.nfctools.R
import com.solrilin.nfctools.databinding.FragmentAddEmailRecordBinding
import com.solrilin.nfctools.dialog.DiscardDialog
import com.solrilin.nfctools.management.WriteSaveRecordEvent
import com.solrilin.nfctools.ui.write.addrecord.AddEmailRecordFragment

/**
 * The behavior is fixed by which public constructor is used, and the two differ only in argument
 * order. Binding first gives kind 0, and fragment first gives kind 1.
 */
class AddEmailRecordClickListener private constructor(private val kind: Int, private val fragment: AddEmailRecordFragment, private val binding: FragmentAddEmailRecordBinding) : View.OnClickListener {

    // Validates the address and saves the record
    constructor(fragment: AddEmailRecordFragment, binding: FragmentAddEmailRecordBinding) : this(1, fragment, binding)

    // Asks before discarding unsaved changes, otherwise goes back
    constructor(binding: FragmentAddEmailRecordBinding, fragment: AddEmailRecordFragment) : this(0, fragment, binding)

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val to = binding.edtTo.text.toString()
                val subject = binding.edtSubject.text.toString()
                val text = binding.edtText.text.toString()
                var hasInput = false
                if (to.isNotEmpty() || subject.isNotEmpty() || text.isNotEmpty()) {
                    hasInput = true
                }
                var hasChanges = false
                // With no loaded record, each emailBinding?. value is null, so any typed text
                // counts as changed.
                if (to != fragment.emailBinding?.to || subject != fragment.emailBinding?.subject || text != fragment.emailBinding?.content) {
                    hasChanges = true
                }
                // The prompt appears only when some text is present and it differs from the loaded
                // record. Clearing every field of an edited record therefore goes straight back
                // without asking.
                if (hasInput && hasChanges) {
                    val discardDialog = DiscardDialog(EmailFragmentEventLambda(fragment, 1))

                    discardDialog.show(fragment.childFragmentManager, "DiscardDialog")
                } else {
                    fragment.backClickListener.invoke()
                }
                return
            }
            else -> {
                // If the fragment's binding is null, the address check is skipped and saving
                // continues.
                val fragmentBinding = fragment.binding
                if (fragmentBinding != null) {
                    val emailText = fragmentBinding.edtTo.text
                    val sequence: CharSequence = emailText ?: ""
                    // The pattern must match the entire text, so an address with a trailing space
                    // fails, the error is shown, and nothing is saved.
                    if (!Patterns.EMAIL_ADDRESS.matcher(sequence).matches()) {
                        fragmentBinding.tfEmailTo.isErrorEnabled = true
                        fragmentBinding.tfEmailTo.error = fragment.resources.getString(R.string.msg_email_error)
                        return
                    }
                }
                val to = binding.edtTo.text.toString()
                val subject = binding.edtSubject.text.toString()
                val text = binding.edtText.text.toString()
                val recordId = fragment.recordId

                // An id of -1 means a new record, which is logged as a save event and then
                // inserted. Any other id updates that record without logging.
                if (recordId != -1L) {
                    val emailRecord = EmailRecord2(to, subject, text, recordId)
                    fragment.emailViewModel.updateRecord(emailRecord)
                } else {
                    val emailRecord = EmailRecord2(to, subject, text, -1L)
                    Analytics.logEvent(WriteSaveRecordEvent("mail"))
                    fragment.emailViewModel.insertRecord(emailRecord)
                }
                return
            }
        }
    }
}
