/*
 * Handles back and save for the wifi record editor, reading SSID, password and the two option
 * labels from the binding. Back compares these with the fragment's wifiRecord and either shows a
 * discard confirmation or calls backClickListener. Save requires a non-empty SSID and password. It
 * then builds a WifiRecord2 and inserts or updates it through wifiViewModel according to recordId.
 */
package app.fragments

import android.view.View
import app.coroutines.Analytics
import app.nfc.write.WifiRecord2
import app.resources.StringResIds
import com.solrilin.nfctools.databinding.FragmentAddWifiRecordBinding
import com.solrilin.nfctools.dialog.DiscardDialog
import com.solrilin.nfctools.management.WriteSaveRecordWifiEvent
import com.solrilin.nfctools.ui.write.addrecord.AddWifiRecordFragment

// kind 0 handles back (asks before discarding changes), any other kind saves the record
class WifiRecordClickListener(
    private val binding: FragmentAddWifiRecordBinding,
    private val fragment: AddWifiRecordFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when (kind) {
            0 -> {
                var b: Boolean
                with(binding) {
                    with(fragment) {
                        val password = edtPassword.text.toString()
                        val ssid = edtSSID.text.toString()
                        b = ssid.isNotEmpty() || password.isNotEmpty()

                        // Missing record values count as empty text for SSID and password. The
                        // option labels, however, are compared with the raw values, so with no
                        // wifiRecord they always differ from null. Example: for a new record with
                        // SSID "home" typed, the first check is true and the dialog opens.
                        b = b && (ssid != (wifiRecord?.ssid ?: "") ||
                                password != (wifiRecord?.password ?: "") ||
                                txtAuthen.text.toString() != wifiRecord?.authentication ||
                                txtEncryption.text.toString() != wifiRecord?.encryption)

                        if (b)
                            // The dialog gets WifiActionInvoker with kind 1, which dispatches
                            // EncryptionSelectAction.
                            DiscardDialog(
                                WifiActionInvoker(this, 1)
                            ).show(childFragmentManager, "DiscardDialog")
                        else
                            backClickListener.invoke()
                    }
                }
            }

            else -> {
                with(binding) {
                    with(fragment) {
                        val ssid = edtSSID.text.toString()
                        val password = edtPassword.text.toString()
                        var record: WifiRecord2

                        // Only the first failing check is reported: an empty SSID sets its error
                        // without looking at the password, and no error is cleared here.
                        when {
                            ssid.isEmpty() -> {
                                tfSSID.error = resources.getString(StringResIds.msg_error_empty_text)

                            }
                            password.isEmpty() -> {
                                tfPassword.error = resources.getString(StringResIds.msg_error_empty_text)

                            }
                            else -> {

                                // A recordId of -1 creates a new record with id -1 and logs the
                                // chosen authentication and encryption. Any other id keeps that id
                                // and updates without logging.
                                when (recordId) {
                                    -1L -> {
                                        record = WifiRecord2(
                                            ssid,
                                            password,
                                            -1L,
                                            encryption = txtEncryption.text.toString(),
                                            authentication = txtAuthen.text.toString()
                                        )
                                        Analytics.log(
                                            WriteSaveRecordWifiEvent(
                                                record.authentication,
                                                record.encryption
                                            )
                                        )
                                        wifiViewModel.insertRecord(record)
                                    }

                                    else -> {
                                        record = WifiRecord2(
                                            ssid,
                                            password,
                                            recordId,
                                            encryption = txtEncryption.text.toString(),
                                            authentication = txtAuthen.text.toString()
                                        )
                                        wifiViewModel.updateRecord(record)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
