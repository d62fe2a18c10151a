/*
 * Checks one required field of the Wi-Fi record form and sets or clears its error. Kind 0 checks
 * the SSID, and any other kind checks the password. Emptiness is the only rule, so a single space
 * passes.
 */
package app.fragments

import com.solrilin.nfctools.R
import com.solrilin.nfctools.databinding.FragmentAddWifiRecordBinding
import com.solrilin.nfctools.ui.write.addrecord.AddWifiRecordFragment

class WifiRecordFieldValidator(private val binding: FragmentAddWifiRecordBinding, private val fragment: AddWifiRecordFragment, private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val isEmpty = binding.edtSSID.text.toString().isEmpty()
                binding.tfSSID.isErrorEnabled = isEmpty
                if (isEmpty) {
                    binding.tfSSID.error = fragment.resources.getString(R.string.msg_error_empty_text)
                } else {
                    // Clearing the message as well as disabling the error removes the old text
                    // once the field has content.
                    binding.tfSSID.error = null
                }
            }
            else -> {
                val isEmpty = binding.edtPassword.text.toString().isEmpty()
                binding.tfPassword.isErrorEnabled = isEmpty
                if (isEmpty) {
                    binding.tfPassword.error = fragment.resources.getString(R.string.msg_error_empty_text)
                } else {
                    // The password field follows the same rule as the SSID field, so a password of
                    // any length, even one character, clears its error.
                    binding.tfPassword.error = null
                }
            }
        }
    }
}
