/*
 * When invoked, dispatches one of two actions to the fragment's shared ViewModel:
 * AuthenSelectAction for mode 0, EncryptionSelectAction for every other mode.
 */
package app.fragments

import com.solrilin.nfctools.ui.write.addrecord.AddUrlRecordFragment

class AddUrlRecordNavigation(
    private val fragment: AddUrlRecordFragment,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                fragment.sharedViewModel.dispatch(AuthenSelectAction)
            }
            else -> {
                fragment.sharedViewModel.dispatch(EncryptionSelectAction)
            }
        }
    }
}
