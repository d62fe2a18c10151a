/*
 * Dispatches an action to the social network fragment's actionViewModel: type 0 sends
 * AuthenSelectAction, and every other type sends EncryptionSelectAction.
 */
package app.fragments

import com.solrilin.nfctools.ui.write.addrecord.AddSocialNetworkRecordFragment

class SocialNetworkDiscardLambda(
    private val fragment: AddSocialNetworkRecordFragment,
    private val type: Int
) : () -> Unit {
    override fun invoke(): Unit {
        when (type) {
            0 -> {
                fragment.actionViewModel.dispatch(AuthenSelectAction);
                return (Unit);
            }

            else -> {
                fragment.actionViewModel.dispatch(EncryptionSelectAction);
                return (Unit);
            }
        }
    }
}
