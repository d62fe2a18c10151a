/*
 * Three form validators, each run with no arguments on every edit of its field; their () -> Any?
 * shape fits TextWatcherAdapter's no-argument constructor. Each computes one error flag, switches
 * the TextInputLayout's error state, and sets or clears the message from resources. The returned
 * Unit is discarded when called through TextWatcherAdapter.
 */
package app.fragments

import app.nfc.isEmailAddress
import app.nfc.isWebUrl
import app.protocol.ProtocolItem
import com.solrilin.nfctools.R
import com.solrilin.nfctools.databinding.FragmentAddEmailRecordBinding
import com.solrilin.nfctools.databinding.FragmentAddLocationRecordBinding
import com.solrilin.nfctools.databinding.FragmentAddUrlRecordBinding
import com.solrilin.nfctools.ui.write.addrecord.AddEmailRecordFragment
import com.solrilin.nfctools.ui.write.addrecord.AddLocationRecordFragment
import com.solrilin.nfctools.ui.write.addrecord.AddUrlRecordFragment

// SwitchLambda bodies 11, 12 and 15, each as a class of its own.

/** Checks the recipient field of the email form on each change. */
class EmailToValidator(
    private val binding: FragmentAddEmailRecordBinding,
    private val fragment: AddEmailRecordFragment
) : () -> Any? {
    override fun invoke(): Any? {
        // A null text is checked as an empty string.
        val hasError = !(binding.edtTo.text ?: "").isEmailAddress()
        // The error slot is enabled before the message is set, so the message shows only while the
        // check fails.
        binding.tfEmailTo.isErrorEnabled = hasError
        if (hasError)
            binding.tfEmailTo.error = fragment.resources.getString(R.string.msg_email_error)
        else
            binding.tfEmailTo.error = null
        // Unit satisfies the Any? return type.
        return Unit
    }
}

/** Checks the location field on each change. */
class LocationValidator(
    private val binding: FragmentAddLocationRecordBinding,
    private val fragment: AddLocationRecordFragment
) : () -> Any? {
    override fun invoke(): Any? {
        // Only emptiness is checked here; any non-empty location text clears the error.
        val hasError = (binding.edtLocation.text ?: "").isEmpty()
        binding.tfLayout.isErrorEnabled = hasError
        if (hasError)
            binding.tfLayout.error = fragment.resources.getString(R.string.msg_error_empty_text)
        else
            binding.tfLayout.error = null
        return Unit
    }
}

/** Checks the link of the URL form, with the chosen protocol in front, on each change. */
class UrlValidator(
    private val binding: FragmentAddUrlRecordBinding,
    private val fragment: AddUrlRecordFragment
) : () -> Any? {
    override fun invoke(): Any? {
        var url = binding.edtUrl.text.toString()
        // The current value of a LiveData, which is null while nothing has been set.
        val prefix = fragment.getUrlViewModel().selectedProtocol.value
        // Any protocol other than the first one is prepended to the entered text.
        if (prefix != ProtocolItem.protocols.first()) {
            // A null selection also differs from the first protocol, but the elvis turns it into
            // an empty prefix, so the raw text is checked.
            url = (prefix?.protocol ?: "") + url
        }
        // Empty text fails before isWebUrl runs.
        val isValid = url.isNotEmpty() && url.isWebUrl()
        binding.tfLayout.isErrorEnabled = isValid
        if (isValid)
            binding.tfLayout.error = null
        else
            binding.tfLayout.error = fragment.resources.getString(R.string.msg_error_invalid_url)
        return Unit
    }
}
