/*
 * Observer for the email record fragment whose type selects how the incoming value is read. Type 0
 * treats it as a banner flag and dispatches FirebaseStatus when true, type 1 treats it as a
 * dismiss flag and clears the banner container, and any other type treats it as a Record and loads
 * an EmailRecord2 into the fragment and its fields.
 */
package app.fragments

import com.solrilin.nfctools.ui.write.Record
import com.solrilin.nfctools.ui.write.addrecord.AddEmailRecordFragment
import app.nfc.write.EmailRecord2

class EmailRecordObserver(
    private val fragment: AddEmailRecordFragment,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(event: Any?): Unit {
        when (type) {
            0 -> {
                // The cast throws ClassCastException for a non-Boolean value, so each type must be
                // attached to a source of the matching kind.
                val showBanner = event as Boolean;
                if (showBanner) {
                    fragment.recordViewModel.dispatch(FirebaseStatus);

                }
                return (Unit);
            }

            1 -> {
                val shouldDismiss = event as Boolean;
                // With a null binding, such as before the view exists or after it is destroyed,
                // the update is skipped.
                fragment.binding?.let {
                    if (shouldDismiss) {
                        it.linearBanner.removeAllViews();
                    }
                }
                return (Unit);
            }

            else -> {
                val record = event as Record;
                // Record types other than EmailRecord2 are ignored, and the stored record is kept
                // as it was.
                if (record is EmailRecord2) {
                    fragment.emailBinding = record;
                    fragment.binding?.let {
                        it.edtTo.setText(record.to);
                        it.edtText.setText(record.content);
                        it.edtSubject.setText(record.subject);
                    }
                }
                return (Unit);
            }
        }
    }
}
