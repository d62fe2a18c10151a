/*
 * Dispatches one of two actions to the email record fragment's recordViewModel, chosen by type: 0
 * sends AuthenSelectAction, and any other value sends EncryptionSelectAction.
 */
package app.fragments

import com.solrilin.nfctools.ui.write.addrecord.AddEmailRecordFragment

class EmailFragmentEventLambda(
    private val fragment: AddEmailRecordFragment,
    private val type: Int
) : () -> Unit {
    override fun invoke(): Unit {
        when (type) {
            0 -> {
                fragment.recordViewModel.dispatch(AuthenSelectAction);
                return (Unit);
            }

            else -> {
                fragment.recordViewModel.dispatch(EncryptionSelectAction);
                return (Unit);
            }
        }
    }
}
