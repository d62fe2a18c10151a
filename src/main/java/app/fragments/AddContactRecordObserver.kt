package app.fragments

import app.nfc.write.ContactRecord2
import com.solrilin.nfctools.ui.write.Record
import com.solrilin.nfctools.ui.write.addrecord.AddContactRecordFragment

/**
 * Observer shared by three live values, chosen by kind: 0 is a load flag, 1 is a banner flag, and
 * any other value is a loaded record.
 */
class AddContactRecordObserver(private val fragment: AddContactRecordFragment, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Only true dispatches FirebaseStatus. False does nothing, and null makes the cast throw.
                if (p1 as Boolean) {
                    fragment.recordViewModel.dispatch(FirebaseStatus)
                }
            }
            1 -> {
                val value = p1 as Boolean?
                val binding = fragment.binding
                if (binding != null) {
                    if (value!!) {
                        // Empties the banner container only on true, and only while the view
                        // binding still exists.
                        binding.linearBanner.removeAllViews()
                    }
                }
            }
            else -> {
                val record = p1 as Record
                // Records of any other type are ignored, so contactRecord keeps its previous
                // value.
                if (record is ContactRecord2) {
                    fragment.contactRecord = record
                    // contactRecord is set even when the view is gone. The fields are filled only
                    // while the binding exists.
                    val binding = fragment.binding
                    if (binding != null) {
                        binding.edtPhone.setText(record.phone)
                        binding.edtName.setText(record.name)
                        binding.edtEmail.setText(record.email)
                        binding.edtAddress.setText(record.address)
                        binding.edtWebsite.setText(record.website)
                        binding.edtCompany.setText(record.company)
                    }
                }
            }
        }
    }
}
