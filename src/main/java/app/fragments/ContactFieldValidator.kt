/*
 * Zero-argument validator that checks one contact text field, chosen by kind, and shows or clears
 * the error on its text input layout; it always returns Unit.
 */
package app.fragments

import app.nfc.isEmailAddress
import app.nfc.isWebUrl
import app.resources.StringResIds
import com.solrilin.nfctools.databinding.FragmentAddContactRecordBinding
import com.solrilin.nfctools.ui.write.addrecord.AddContactRecordFragment

// kind selects the field to check: 0 = name, 1 = email, else = website
class ContactFieldValidator (private val binding: FragmentAddContactRecordBinding,  private val fragment: AddContactRecordFragment, private val kind: Int
): () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val name = binding.edtName.text
                // Name is required: null or empty text enables the error, and any other text
                // clears it.
                val b = name == null || name.isEmpty()
                binding.tfContactName.isErrorEnabled = b
                if (b) binding.tfContactName.error = fragment.resources.getString(StringResIds.msg_contact_name_error)
                else binding.tfContactName.error = null
            }
            1 -> {
                val email = binding.edtEmail.text ?: ""
                // Email is optional, so empty text counts as valid and only non-empty text failing
                // isEmailAddress is marked. Example: "" clears any error even though it is not an
                // address.
                val b = email.isNotEmpty() && !email.isEmailAddress()
                binding.tfEmail.isErrorEnabled = b
                if (b) {
                    binding.tfEmail.error = fragment.resources.getString(StringResIds.msg_email_error)
                } else {
                    binding.tfEmail.error = null
                }
            }
            else -> {
                val website = binding.edtWebsite.text ?: ""
                val b = website.isNotEmpty() && !website.isWebUrl()
                // Same rule as email, using isWebUrl. isErrorEnabled and error are set together,
                // so a later valid entry removes the previous message.
                binding.tfWebsite.isErrorEnabled = b
                if (b) {
                    binding.tfWebsite.error = fragment.resources.getString(StringResIds.msg_website_error)
                } else {
                    binding.tfWebsite.error = null
                }
            }
        }
        return Unit
    }
}
