/*
 * Routes a click to one branch of a `when` on the integer `type` fixed at construction. Branches 0
 * to 20 are numbered, and every other value falls through to the last branch. The meaning of
 * `target` and `extra` depends on the branch: usually a screen and its view binding, an adapter
 * and the clicked item, or a chosen option and the fragment that shows a bottom sheet, with the
 * two roles swapped in some branches. Each branch casts both objects to the types it expects
 * without checking, so pairing a type with the wrong objects throws a ClassCastException at click
 * time. The select-all branches choose the new state by inverting the select-all icon's current
 * isSelected flag.
 */
package app.store.ui

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.actions.ActivityAction
import app.ads.SavedTagItem
import app.ads.TagListAdapter
import app.authen.AuthenOptionHolder
import app.coroutines.Analytics
import app.items.ItemClickAdapter
import app.items.ItemModel
import app.nfc.write.AddRecordAction
import app.nfc.write.WriteRecordsAction
import app.protocol.ProtocolType
import app.records.adapters.RecordEntry
import app.records.adapters.RecordEntryWithCount
import app.records.adapters.RecordItemAdapter
import app.records.adapters.RecordItemModel
import app.records.adapters.WriteRecordAdapter
import app.records.adapters.WriteTagAdapter
import app.resources.StringResIds
import app.security.EncryptionOption
import app.social.SocialType
import app.startup.AppUtils
import app.tag.NfcAction
import co.solvaza.library.objects.ForceUpdateModel
import com.google.android.material.snackbar.Snackbar
import com.solrilin.nfctools.MainActivity
import com.solrilin.nfctools.bottomsheet.authen.BottomSheetChooseAuthen
import com.solrilin.nfctools.bottomsheet.encryption.BottomSheetChooseEncryption
import com.solrilin.nfctools.bottomsheet.social.BottomSheetSocial
import com.solrilin.nfctools.bottomsheet.url.BottomSheetChooseProtocol
import com.solrilin.nfctools.customviews.SimpleCustomSnackbarView
import com.solrilin.nfctools.data.model.SaveTagItem
import com.solrilin.nfctools.databinding.ActivityDirectStoreBinding
import com.solrilin.nfctools.databinding.ActivityDirectStoreDiscountBinding
import com.solrilin.nfctools.databinding.DialogDeleteTagBinding
import com.solrilin.nfctools.databinding.DialogSaveNameBinding
import com.solrilin.nfctools.databinding.DialogSetPasswordBinding
import com.solrilin.nfctools.databinding.FragmentDeleteRecordBinding
import com.solrilin.nfctools.databinding.FragmentListImportRecordBinding
import com.solrilin.nfctools.databinding.FragmentListRecordBinding
import com.solrilin.nfctools.databinding.FragmentWriteTagBinding
import com.solrilin.nfctools.management.ReadViewFailEvent
import com.solrilin.nfctools.management.WriteSelectWriteEvent
import com.solrilin.nfctools.ui.directstore.DirectStoreActivity
import com.solrilin.nfctools.ui.directstore.discount.DirectStoreDiscountActivity
import com.solrilin.nfctools.ui.importrecord.ListImportRecordFragment
import com.solrilin.nfctools.ui.other.SetPasswordDialogFragment
import com.solrilin.nfctools.ui.read.InformationDialogFragment
import com.solrilin.nfctools.ui.read.SaveNameDialogFragment
import com.solrilin.nfctools.ui.savetag.DeleteTagDialogFragment
import com.solrilin.nfctools.ui.write.DeleteRecordFragment
import com.solrilin.nfctools.ui.write.ListRecordFragment
import com.solrilin.nfctools.ui.write.Record
import com.solrilin.nfctools.ui.write.WriteTagFragment
import com.solrilin.nfctools.ui.write.addrecord.AddSocialNetworkRecordFragment
import com.solrilin.nfctools.ui.write.addrecord.AddUrlRecordFragment
import com.solrilin.nfctools.ui.write.addrecord.AddWifiRecordFragment
import java.util.Locale

// Click handler shared by several screens; [type] picks the action to run
class ActionClickListener(
    val type: Int,
    val target: Any?,
    val extra: Any?
) : View.OnClickListener {
    /**
     * The clicked view v is used only by branch 18; the last branch passes the snackbar view's
     * action text view instead, and every other branch ignores it.
     */
    override fun onClick(v: View?) {
        when (this.type) {
            0 -> {
                val activity = this.target as DirectStoreActivity
                val binding = this.extra as ActivityDirectStoreBinding
                // Sets the subscriptions flag first, refreshes the benefits, and then hides the
                // more-option row that was clicked.
                activity.showSubscriptions = true
                activity.refreshBenefits()
                binding.linearMoreOption.visibility =
                    View.GONE
            }

            1 -> {
                val activity = this.target as DirectStoreDiscountActivity
                val binding = this.extra as ActivityDirectStoreDiscountBinding
                // Same expand flow as branch 0, for the discount store screen with its own flag
                // and refresh method.
                activity.isExpand = true
                activity.refreshBenefitList()
                binding.linearMoreOption.visibility =
                    View.GONE
            }

            2 -> {
                val activity = this.target as ListImportRecordFragment
                val binding = this.extra as FragmentListImportRecordBinding
                val viewModel = activity.viewModel
                // If the icon is currently selected, the click clears the selection; otherwise it
                // selects every listed record.
                val shouldSelect = !binding.imgSelectAll.isSelected
                val selectedIds = viewModel.selectedIds
                // Selecting all keeps the id of every listed record
                selectedIds.value = if (shouldSelect) {
                    (viewModel.recordState.records as Iterable<Record>).map { it.id }
                } else {
                    // Deselecting assigns a new, empty list of ids.
                    ArrayList<Long>()
                }
            }

            3 -> {
                val activity = this.target as DialogSetPasswordBinding
                val self = this.extra as SetPasswordDialogFragment
                val strPassword: String = activity.edtPassword.text.toString()
                // An empty password is ignored, so no callback runs and the dialog stays open; any
                // non-empty text, including spaces only, is accepted.
                if (strPassword.isNotEmpty()) {
                    self.onPasswordSet?.invoke(strPassword)
                    // Dismissing with state loss allowed lets the click close the dialog even
                    // after the host has saved its instance state.
                    self.dismissAllowingStateLoss()
                }
            }

            4 -> {
                val activity = this.target as DialogSaveNameBinding
                val self = this.extra as SaveNameDialogFragment
                var strName: String = activity.edtName.text.toString()
                // Unlike branch 3, an empty name is not rejected; the hint string is saved as the
                // name. Text made only of spaces is kept as typed.
                if (strName.length == 0) {
                    strName = self.resources.getString(StringResIds.msg_hint_name)
                }
                // The dialog closes whether or not a callback is set.
                self.onNameSaved?.invoke(strName)
                self.dismissAllowingStateLoss()
            }

            5 -> {
                val self = this.target as ItemClickAdapter
                val item = this.extra as ItemModel
                // Hands the bound item to the adapter's listener; with no listener set, the click
                // does nothing.
                self.listener?.invoke(item)
            }

            6 -> {
                val fragment = this.target as DeleteTagDialogFragment
                val binding = this.extra as DialogDeleteTagBinding
                val viewModel = fragment.viewModel
                val shouldSelect = !binding.imgSelectAll.isSelected
                // `toMutableList` makes a new list, so each entry can be replaced by a copy
                // carrying the new isSelected flag without touching the old state's list.
                val tags = (viewModel.state.tags as Collection<SaveTagItem>).toMutableList()
                tags.forEachIndexed { index, item ->
                    tags[index] = item.copy(isSelected = shouldSelect)
                }
                // The same new state object is stored on the view model and then published through
                // `stateLiveData`, so the field and the published value always match.
                val newState = viewModel.state.copy(tags)
                viewModel.state = newState
                viewModel.stateLiveData.value = newState
            }

            7 -> {
                val self = this.target as TagListAdapter
                val item = this.extra as SavedTagItem
                // Same forwarding as branch 5, for saved tag items.
                self.listener?.invoke(item)
            }

            8 -> {
                val activity = this.target as DeleteRecordFragment
                val binding = this.extra as FragmentDeleteRecordBinding
                val shouldSelect = !binding.imgSelectAll.isSelected
                // Leaves the select-all work to the record model and passes it the inverted icon
                // state.
                activity.getRecordModel().setSelectAll(shouldSelect)
            }

            9 -> {
                val binding = this.target as FragmentListRecordBinding
                val activity = this.extra as ListRecordFragment
                // Picks the action by comparing the button's current label with the add-record
                // string. A match turns on showTooltip and dispatches AddRecordAction; any other
                // label logs the write event and dispatches a write.
                if (binding.txtAddRecord.text == activity.resources.getString(StringResIds.msg_add_a_record)) {
                    activity.showTooltip = true
                    activity.getViewModel().dispatch(AddRecordAction)
                } else {
                    Analytics.logEvent(WriteSelectWriteEvent)
                    // The write receives the flag as it was before the click, and the flag is
                    // cleared afterwards. For example, an add click sets it to true, the next
                    // write click passes true, and a second write click passes false.
                    activity.getViewModel().dispatch(WriteRecordsAction(activity.showTooltip))
                    activity.showTooltip = false
                }
            }

            10 -> {
                val activity = this.target as WriteTagFragment
                val binding = this.extra as FragmentWriteTagBinding
                val viewModel = activity.tagViewModel
                val shouldSelect = !binding.imgSelectAll.isSelected
                // Leaves select-all to the tag view model, with the inverted icon state.
                viewModel.setSelectAll(shouldSelect)
            }

            11 -> {
                val activity = this.extra as AddSocialNetworkRecordFragment
                // The sheet gets the current social type and the view model's `onSelectSocialItem`
                // as a method reference. A null target fails at the `!!` with a
                // NullPointerException.
                val socialBottomSheet = BottomSheetSocial(
                    (this.target as SocialType?)!!,
                    activity.getViewModel()::onSelectSocialItem
                )
                socialBottomSheet.show(
                    activity.childFragmentManager,
                    "BottomSheetSocial"
                )
            }

            12 -> {
                val activity = this.extra as AddUrlRecordFragment
                // Same pattern as branch 11 for the URL protocol, with `onSelectProtocolItem` as
                // the callback.
                val protocolBottomSheet = BottomSheetChooseProtocol(
                    (this.target as ProtocolType?)!!,
                    activity.getViewModel()::onSelectProtocolItem
                )
                protocolBottomSheet.show(
                    activity.childFragmentManager,
                    "BottomSheetSocial"
                )
            }

            13 -> {
                val activity = this.extra as AddWifiRecordFragment
                // `authenBottomSheet.tag` is read before `show`, while the new fragment has no tag
                // yet, so the sheet is shown with a null tag.
                val authenBottomSheet =
                    BottomSheetChooseAuthen(
                        (this.target as AuthenOptionHolder?)!!,
                        activity.getViewModel()::onSelectAuthenItem
                    )
                authenBottomSheet.show(
                    activity.childFragmentManager,
                    authenBottomSheet.tag
                )
            }

            14 -> {
                val activity = this.extra as AddWifiRecordFragment
                // Same as branch 13, but for the Wi-Fi encryption option and
                // `onSelectEncryptionItem`.
                val authenBottomSheet =
                    BottomSheetChooseEncryption(
                        (this.target as EncryptionOption?)!!,
                        activity.getViewModel()::onSelectEncryptionItem
                    )
                authenBottomSheet.show(
                    activity.childFragmentManager,
                    authenBottomSheet.tag
                )
            }

            15 -> {
                val self = this.target as RecordItemAdapter
                val item = this.extra as RecordItemModel
                // Same forwarding as branch 5, for record items.
                self.listener?.invoke(item)
            }

            16 -> {
                val self = this.target as WriteRecordAdapter
                val item = this.extra as RecordEntry
                // Same forwarding as branch 5, for record entries.
                self.listener?.invoke(item)
            }

            17 -> {
                val self = this.target as WriteTagAdapter
                val item = this.extra as RecordEntryWithCount
                // Forwards to the adapter's `clickListener` rather than a `listener` field; a null
                // one makes the click do nothing.
                self.clickListener?.invoke(item)
            }

            // Runs the snackbar's own action handler
            18 -> Snackbar.a(this.target as Snackbar?, this.extra as View.OnClickListener?, v)

            19 -> {
                val activity = this.target as Activity
                // The update model may be null; its url goes to `openUri` along with an
                // ActivityAction built from this activity.
                val item = this.extra as ForceUpdateModel?
                AppUtils.openUri(activity, Uri.parse(item?.url ?: ""), ActivityAction(activity, 9))
            }

            20 -> {
                val activity = this.extra as MainActivity
                val enumValue = this.target as NfcAction
                Analytics.logEvent(
                    ReadViewFailEvent(enumValue.name.lowercase(Locale.ROOT))
                )
                val dialogFragment = InformationDialogFragment()
                val args = Bundle()
                // Enum values are Serializable, so the NfcAction is stored whole in the arguments
                // under EXTRA_DATA.
                args.putSerializable("EXTRA_DATA", enumValue)
                dialogFragment.setArguments(args)
                // Because the dialog is not cancelable, back presses and outside touches do not
                // dismiss it.
                dialogFragment.setCancelable(false)
                dialogFragment.show(activity.getSupportFragmentManager(), dialogFragment.getTag())
            }

            else -> {
                // Any type outside 0 to 20 lands here. The target listener, if present, is called
                // with the snackbar view's action text view instead of v.
                val customView = this.extra as SimpleCustomSnackbarView
                (this.target as View.OnClickListener?)?.onClick(customView.tvAction)
            }
        }
    }
}
