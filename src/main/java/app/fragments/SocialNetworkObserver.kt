/*
 * Observer for the social network record fragment, with type selecting the handling. Type 0 shows
 * a chosen SocialItem and wires its container to open a picker, type 1 dispatches FirebaseStatus
 * on a true banner flag, type 2 clears the banner and native ad containers on a true flag, and any
 * other type loads a SocialRecord2 into the fragment, its user name field and the selected item.
 */
package app.fragments

import com.solrilin.nfctools.ui.write.Record
import com.solrilin.nfctools.ui.write.addrecord.AddSocialNetworkRecordFragment
import app.nfc.write.SocialRecord2
import com.solrilin.nfctools.bottomsheet.social.BottomSheetSocial
import app.social.SocialItem

class SocialNetworkObserver(
    private val fragment: AddSocialNetworkRecordFragment,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(event: Any?): Unit {
        when (type) {
            0 -> {
                val socialItem = event as SocialItem;

                fragment.binding?.let {
                    it.tvSocial.text = socialItem.name;
                    // The listener captures this socialItem, so the picker opens on the item
                    // current when the listener was set, and each newly observed item replaces the
                    // listener.
                    it.socialContainer.setOnClickListener {
                        // The picked item goes through ViewModelSetterReference type 0, which
                        // casts fragment.viewModel to HomeViewModel and sets its socialItem, so
                        // the receiver must be that class or the cast throws.
                        BottomSheetSocial(socialItem) { item ->
                            ViewModelSetterReference(0, fragment.viewModel).invoke(item)
                        }.show(fragment.childFragmentManager, "BottomSheetSocial")
                    };
                }
                return (Unit);
            }

            1 -> {
                val showBanner = event as Boolean;
                if (showBanner) {
                    fragment.actionViewModel.dispatch(FirebaseStatus);
                }
                return (Unit);
            }

            2 -> {
                val dismiss = event as Boolean;
                // A null binding skips the clearing even when the flag is true.
                fragment.binding?.let {
                    if (dismiss) {
                        it.linearBanner.removeAllViews();
                        it.nativeAdsContainer.removeAllViews();
                    }
                }
                return (Unit);
            }

            else -> {
                val record = event as Record;
                // Records of other types are ignored.
                if (record is SocialRecord2) {
                    fragment.socialRecord = record;
                    fragment.binding?.let {
                        it.edtUserName?.setText(record.userName);
                    }
                    // Falls back to the first item when no item matches the record's network.
                    fragment.viewModel.socialItem.value =
                        SocialItem.ALL_ITEMS.find {
                            // Matching is on exact name equality, and first() throws
                            // NoSuchElementException if ALL_ITEMS is empty.
                            it.name == record.socialName;
                        } ?: SocialItem.ALL_ITEMS.first();
                }
                return (Unit);
            }
        }
    }
}
