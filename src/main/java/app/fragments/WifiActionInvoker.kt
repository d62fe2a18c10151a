/*
 * Zero-argument callback that dispatches AuthenSelectAction through the wifi fragment's
 * actionDispatcher for kind 0, and EncryptionSelectAction otherwise.
 */
package app.fragments

import com.solrilin.nfctools.ui.write.addrecord.AddWifiRecordFragment

class WifiActionInvoker(private val fragment: AddWifiRecordFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> fragment.actionDispatcher.dispatch(AuthenSelectAction)
            else -> fragment.actionDispatcher.dispatch(EncryptionSelectAction)
        }
    }
}
