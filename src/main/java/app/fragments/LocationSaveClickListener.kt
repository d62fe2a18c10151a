/*
 * Click handler for the add-location screen, with two modes chosen by type. Type 0 handles
 * leaving: it goes back directly when the field is empty or unchanged from the loaded record, and
 * otherwise asks through a discard dialog. Any other type saves: a non-empty address updates the
 * record when recordId is set, or inserts a new one and logs an analytics event, while an empty
 * address only shows an error.
 */
package app.fragments

import android.view.View
import com.solrilin.nfctools.R
import com.solrilin.nfctools.databinding.FragmentAddLocationRecordBinding
import com.solrilin.nfctools.dialog.DiscardDialog
import com.solrilin.nfctools.management.WriteSaveRecordEvent
import com.solrilin.nfctools.ui.write.addrecord.AddLocationRecordFragment
import app.nfc.write.AddressRecord
import app.coroutines.Analytics

class LocationSaveClickListener(
    private val binding: FragmentAddLocationRecordBinding,
    private val fragment: AddLocationRecordFragment,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val binding = this.binding;
                val fragment = this.fragment;
                val address = binding.edtLocation.text.toString();
                if (address.isNotEmpty()) {
                    // A missing loaded record compares against the empty string, and since this
                    // branch requires non-empty text, a new entry with any typed address always
                    // reaches the dialog.
                    if (address == (fragment.locationBinding?.address ?: "")) {
                        fragment.backClickListener.invoke();
                    } else {
                        // The dialog is given LocationFragmentEventLambda with type 1 as its
                        // callback.
                        DiscardDialog(LocationFragmentEventLambda(fragment, 1))
                            .show(fragment.childFragmentManager, "DiscardDialog");
                    }
                } else {
                    fragment.backClickListener.invoke();
                }
            }

            else -> {
                val binding = this.binding;
                val fragment = this.fragment;
                if (binding.edtLocation.text.toString().isNotEmpty()) {
                    // -1 marks an unsaved record; for example recordId 7 rewrites record 7 with
                    // the current text, while -1 inserts a new row.
                    if (fragment.recordId != -1L) {
                        fragment.locationViewModel.updateRecord(
                            AddressRecord(
                                binding.edtLocation.text.toString(),
                                fragment.recordId
                            )
                        );
                    } else {
                        // The new record carries -1 as its id, and the analytics event is logged
                        // before the insert.
                        AddressRecord(
                            binding.edtLocation.text.toString(),
                            -1L
                        ).also {
                            Analytics.logEvent(WriteSaveRecordEvent("location"));
                            fragment.locationViewModel.insertRecord(it);
                        }
                    }
                } else {
                    // The error replaces saving entirely, so nothing reaches the view model for
                    // empty text.
                    binding.tfLayout.error = fragment.resources.getString(R.string.msg_error_empty_text);
                }
            }
        }
    }
}
