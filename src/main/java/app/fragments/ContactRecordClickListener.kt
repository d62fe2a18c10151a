/*
 * Handles the two buttons of the contact record editor, with the role fixed by which secondary
 * constructor built the listener. Kind 0 compares the six text fields with the fragment's
 * contactRecord to decide between a discard confirmation and an immediate back. Kind 1 validates
 * name, email and website, then builds a ContactRecord2 from the fields. It either inserts or
 * updates that record through contactViewModel, depending on recordId.
 */
package app.fragments

import android.util.Patterns
import android.view.View
import app.coroutines.Analytics
import app.nfc.isWebUrl
import app.nfc.write.ContactRecord2
import app.resources.StringResIds
import com.solrilin.nfctools.databinding.FragmentAddContactRecordBinding
import com.solrilin.nfctools.dialog.DiscardDialog
import com.solrilin.nfctools.management.WriteSaveRecordEvent
import com.solrilin.nfctools.ui.write.addrecord.AddContactRecordFragment

// kind 0 handles back (asks before discarding changes), kind 1 validates and saves the record
class ContactRecordClickListener private constructor(
    private val kind: Int,
    private val binding: com.solrilin.nfctools.databinding.FragmentAddContactRecordBinding,
    private val fragment: AddContactRecordFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
            with(binding) {
                with(fragment) {
                    val name = edtName.text.toString()
                    val phone = edtPhone.text.toString()
                    val email = edtEmail.text.toString()
                    val address = edtAddress.text.toString()
                    val website = edtWebsite.text.toString()
                    val company = edtCompany.text.toString()
                    // Changes count only when at least one field is non-empty and at least one
                    // differs from contactRecord. With no loaded record every comparison is
                    // against null, so any typed text triggers the dialog. Clearing all six fields
                    // goes straight back, even for a loaded record.
                    val b: Boolean =
                        (name.isNotEmpty() || phone.isNotEmpty() || email.isNotEmpty() || address.isNotEmpty() ||
                                website.isNotEmpty() || company.isNotEmpty())
                                &&
                                (name != contactRecord?.name ||
                                        phone != contactRecord?.phone ||
                                        email != contactRecord?.email ||
                                        address != contactRecord?.address ||
                                        website != contactRecord?.website ||
                                        company != contactRecord?.company)

                    // The dialog receives ContactActionInvoker with kind 1, which dispatches
                    // EncryptionSelectAction to recordViewModel.
                    if (b)
                        DiscardDialog(
                            ContactActionInvoker(this, 1)
                        ).show(childFragmentManager, "DiscardDialog")
                    else
                        backClickListener.invoke()
                    }
                }
            }

            else -> {
                // Counts failed checks so that every invalid field among the three is marked
                // before the save is abandoned, not just the first one.
                var count = 0

                with(fragment) {
                    // Validation marks the fields of the fragment's current binding
                    with(binding) {
                        this?.apply {
                            if (edtName.text.isNullOrEmpty()) {
                                tfContactName.isErrorEnabled = true
                                tfContactName.error =
                                    resources.getString(StringResIds.msg_contact_name_error)
                                count++
                            }
                            val email = edtEmail.text ?: ""
                            // Email here is checked with Patterns.EMAIL_ADDRESS, not
                            // isEmailAddress, and an empty email passes. Example: an empty name
                            // and email "x" give count 2; both fields show errors and nothing is
                            // saved.
                            if (email.isNotEmpty() && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                                count++
                                tfEmail.isErrorEnabled = true
                                tfEmail.error = resources.getString(StringResIds.msg_email_error)
                            }

                            val website = edtWebsite.text ?: ""
                            if (website.isNotEmpty() && !website.isWebUrl()) {
                                count++
                                tfWebsite.isErrorEnabled = true
                                tfWebsite.error = resources.getString(StringResIds.msg_website_error)
                            }
                        }
                    }

                    if (count > 0)
                        // Leaves only the with(fragment) block, which ends onClick without saving.
                        return@with
                    else {
                        // Fields are read from the listener's own binding, while validation above
                        // used the fragment's binding. Both must refer to the same views for the
                        // validated text to be the saved text.
                        with(this@ContactRecordClickListener.binding) {
                            // A recordId of -1 means a new record: it is inserted with id -1 and a
                            // WriteSaveRecordEvent is logged. Any other id updates that record and
                            // logs nothing.
                            when (recordId) {
                            -1L -> {
                                    val record = ContactRecord2(
                                        name = edtName.text.toString(),
                                        email = edtEmail.text.toString(),
                                        website = edtWebsite.text.toString(),
                                        phone = edtPhone.text.toString(),
                                        company =  edtCompany.text.toString(),
                                        address =  edtAddress.text.toString(),
                                        id = -1L
                                    )
                                    Analytics.log(WriteSaveRecordEvent("contact"))
                                    contactViewModel.insertRecord(record)
                                }

                            else -> {
                                    val record = ContactRecord2(
                                        name = edtName.text.toString(),
                                        email = edtEmail.text.toString(),
                                        website = edtWebsite.text.toString(),
                                        phone = edtPhone.text.toString(),
                                        company =  edtCompany.text.toString(),
                                        address =  edtAddress.text.toString(),
                                        id = recordId
                                    )
                                    contactViewModel.updateRecord(record)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Binding-first parameter order selects kind 0, the back handler.
     */
    constructor (binding: com.solrilin.nfctools.databinding.FragmentAddContactRecordBinding, fragment: AddContactRecordFragment) : this(
        kind = 0,
        binding = binding,
        fragment = fragment
    )
    
    /**
     * Fragment-first parameter order selects kind 1, the save handler; the two constructors differ
     * only by this order.
     */
    constructor (fragment: AddContactRecordFragment, binding: com.solrilin.nfctools.databinding.FragmentAddContactRecordBinding) : this(
        kind = 1,
        binding = binding,
        fragment = fragment
    )
}
