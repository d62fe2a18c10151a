package app.fragments

import com.solrilin.nfctools.ui.write.addrecord.AddWifiRecordFragment

class WifiActionInvoker(private val fragment: AddWifiRecordFragment, private val kind: Int) : () -> Any? {
    /**
     * kind 0 dispatches the authentication selection, any other kind the encryption selection. It
     * always returns Unit.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> fragment.actionDispatcher.dispatch(AuthenSelectAction)
            else -> fragment.actionDispatcher.dispatch(EncryptionSelectAction)
        }
        return Unit
    }
}
