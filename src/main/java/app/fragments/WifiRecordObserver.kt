/*
 * Reacts to values emitted for the wifi record editor, with the meaning of the argument fixed by
 * kind. The option branches show the selected label and rebind the row's click listener, so the
 * bottom sheet opens with the latest option. The record branch stores a loaded WifiRecord2 on the
 * fragment, fills the text fields and pushes matching options back into the view model. Branches
 * 0, 1 and 3 do nothing while the fragment's binding is null.
 */
package app.fragments

import app.nfc.write.WifiRecord2
import app.security.AuthenOptionHolder
import app.security.EncryptionOption
import com.solrilin.nfctools.bottomsheet.authen.BottomSheetChooseAuthen
import com.solrilin.nfctools.bottomsheet.encryption.BottomSheetChooseEncryption
import com.solrilin.nfctools.ui.write.Record
import com.solrilin.nfctools.ui.write.addrecord.AddWifiRecordFragment

// kind selects the observed value: 0 = authentication, 1 = encryption, 2 and 3 = flags, else = loaded record
class WifiRecordObserver(private val fragment: AddWifiRecordFragment, private val kind: Int): (Any?) -> Unit {
    override fun invoke(p1: Any?): Unit {
        when (kind) {
            0 -> {
                val authenOptionHolder = p1 as AuthenOptionHolder
                with(fragment) {
                    with(binding) {
                        this?.apply {
                            // Authentication shows getDisplayName(), the same value the record
                            // branch matches stored labels against.
                            txtAuthen.text = authenOptionHolder.option.getDisplayName()
                            // The listener is replaced on every emission, so it captures the
                            // holder that was current when the row was last updated.
                            linearAuthen.setOnClickListener {
                                val sheet = BottomSheetChooseAuthen(authenOptionHolder) {
                                    ViewModelSetterReference(2, fragment.viewModel).invoke(it)
                                }
                                sheet.show(fragment.childFragmentManager, sheet.tag)
                            }
                        }
                    }
                }
            }

            1 -> {
                val option = p1 as EncryptionOption
                with(fragment) {
                    with(binding) {
                        this?.apply {
                            // Encryption shows option.option.displayName, the same property the
                            // record branch matches against.
                            txtEncryption.text = option.option.displayName
                            linearEncryption.setOnClickListener {
                                val sheet = BottomSheetChooseEncryption(option) {
                                    ViewModelSetterReference(3, fragment.viewModel).invoke(it)
                                }
                                sheet.show(fragment.childFragmentManager, sheet.tag)
                            }
                        }
                    }
                }
            }
            2 -> {
                // Dispatches FirebaseStatus only on true; false is ignored.
                if (p1 as Boolean) {
                    fragment.actionDispatcher.dispatch(FirebaseStatus)
                }
            }

            3 -> {
                val b = p1 as Boolean?
                with(fragment) {
                    with(binding) {
                        this?.let {
                            // On true both ad containers are emptied; false leaves them unchanged.
                            if (b!!) {
                                it.linearBanner.removeAllViews()
                                it.nativeAdsContainer.removeAllViews()
                            }
                        }
                    }
                }
            }
            else -> {
                val record = p1 as Record
                // Records of other types are ignored entirely.
                if (record is WifiRecord2) {
                    val wifiRecord = record
                    // Stored before the fields are filled, so the back handler compares edits
                    // against this record.
                    fragment.wifiRecord = wifiRecord
                    with(fragment) {
                        with(binding) {
                            this?.let { binding ->
                                with(binding) {
                                    edtSSID.setText(wifiRecord.ssid)
                                    edtPassword.setText(wifiRecord.password)

                                }
                            }
                        }
                    }
                    // Select the options matching the record, with a fallback when none matches
                    with(fragment) {
                        with(viewModel) {
                        // Matching is by display name, and a null stored value is compared as
                        // empty text. first() throws if the items list is empty.
                        authenOption.value =
                            AuthenOptionHolder.items
                                .firstOrNull { it.option.getDisplayName() == (wifiRecord.authentication ?: "") }
                                ?: AuthenOptionHolder.items.first()
                        encryptionOption.value =
                            EncryptionOption.items
                                .firstOrNull { it.option.displayName == (wifiRecord.encryption ?: "") }
                                ?: EncryptionOption.items.first()
                        }
                    }

                }
            }
        }
    }
}
