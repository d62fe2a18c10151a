/*
 * Click handler for the add-social-network screen: type 0 handles leaving and any other type
 * saves. Leaving goes straight back when the user name is empty or when both the name and the
 * selected network equal the loaded record, and otherwise shows a discard dialog. Saving with a
 * non-empty name updates the existing record or inserts a new one with an analytics event naming
 * the network, and an empty name only shows an error.
 */
package app.fragments

import android.view.View
import com.solrilin.nfctools.R
import com.solrilin.nfctools.databinding.FragmentAddSocialNetworkRecordBinding
import com.solrilin.nfctools.dialog.DiscardDialog
import com.solrilin.nfctools.management.WriteSaveRecordSocialEvent
import com.solrilin.nfctools.ui.write.addrecord.AddSocialNetworkRecordFragment
import app.nfc.write.SocialRecord2
import app.coroutines.Analytics

class SocialNetworkSaveClickListener(
    private val binding: FragmentAddSocialNetworkRecordBinding,
    private val fragment: AddSocialNetworkRecordFragment,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val binding = this.binding;
                val fragment = this.fragment;
                val userName = binding.edtUserName.text.toString();
                // A missing selection counts as the empty string.
                val socialItemName =
                    fragment.viewModel.socialItem.value?.name ?: "";
                if (userName.isNotEmpty()) {
                    // Both fields must match; for example, with a loaded record of name "a" and
                    // network "X", changing only the network to "Y" still opens the dialog.
                    if (userName == (fragment.socialRecord?.userName ?: "") &&
                        socialItemName == (fragment.socialRecord?.socialName ?: "")
                    ) {
                        fragment.backClickListener.invoke();
                    } else {
                        // The dialog is given SocialNetworkDiscardLambda with type 1 as its
                        // callback.
                        DiscardDialog(SocialNetworkDiscardLambda(fragment, 1))
                            .show(fragment.childFragmentManager, "DiscardDialog");
                    }
                } else {
                    fragment.backClickListener.invoke();
                }
            }

            else -> {
                val binding = this.binding;
                val fragment = this.fragment;
                val userName = binding.edtUserName.text.toString();
                val socialItemName =
                    fragment.viewModel.socialItem.value?.name ?: "";
                if (userName.isNotEmpty()) {
                    // -1 means no saved record, so a new one is inserted; any other id updates
                    // that record in place.
                    if (fragment.recordId != -1L) {
                        fragment.sharedViewModel.updateRecord(
                            SocialRecord2(
                                socialItemName,
                                userName,
                                fragment.recordId,
                            )
                        );
                    } else {
                        SocialRecord2(
                            socialItemName,
                            userName,
                            -1L,
                        ).also {
                            // The event carries the selected network name, which is the empty
                            // string when no item was selected.
                            Analytics.logEvent(WriteSaveRecordSocialEvent(it.socialName));
                            fragment.sharedViewModel.insertRecord(it);
                        }
                    }
                } else {
                    // No record is written when the user name is empty.
                    binding.tfLayout.error = fragment.resources.getString(R.string.msg_error_empty_text);
                }
            }
        }
    }
}
