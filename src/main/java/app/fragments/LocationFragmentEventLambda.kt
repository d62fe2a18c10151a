/*
 * Runs one of three fragment actions chosen by type: 0 dispatches AuthenSelectAction, 1 dispatches
 * EncryptionSelectAction, and any other value simulates a click on the back button.
 */
package app.fragments

import com.solrilin.nfctools.ui.write.addrecord.AddLocationRecordFragment

class LocationFragmentEventLambda(
    private val fragment: AddLocationRecordFragment,
    private val type: Int
) : () -> Unit {
    override fun invoke(): Unit {
        when (type) {
            0 -> {
                fragment.recordViewModel.dispatch(AuthenSelectAction);
                return (Unit);
            }

            1 -> {
                fragment.recordViewModel.dispatch(EncryptionSelectAction);
                return (Unit);
            }

            else -> {
                // Nothing happens when the binding or its ivBack view is null.
                fragment.binding?.let {
                    it.ivBack?.performClick();
                }
                return (Unit);
            }
        }
    }
}
