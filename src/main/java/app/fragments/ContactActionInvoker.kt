/*
 * Zero-argument callback for the contact fragment that dispatches AuthenSelectAction when kind is
 * 0 and EncryptionSelectAction for any other kind.
 */
package app.fragments

import com.solrilin.nfctools.ui.write.addrecord.AddContactRecordFragment

class ContactActionInvoker(private val fragment: AddContactRecordFragment, private val kind: Int) :
    () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> fragment.recordViewModel.dispatch(AuthenSelectAction)
            else -> fragment.recordViewModel.dispatch(EncryptionSelectAction)
        }
    }
}
