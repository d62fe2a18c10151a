/*
 * One function serves three streams of the location screen, told apart by the type fixed at
 * construction; each branch casts the event to what its stream carries, so a mismatched event
 * throws ClassCastException.
 */
package app.fragments

import app.nfc.write.AddressRecord
import com.solrilin.nfctools.ui.write.Record
import com.solrilin.nfctools.ui.write.addrecord.AddLocationRecordFragment

/**
 * Observer for the location screen, where type picks what the event is: 0 the premium flag, 1 the
 * save result, any other value the loaded record.
 */
class LocationObserver(
    private val fragment: AddLocationRecordFragment,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        when (type) {
            0 -> {
                // Only a true flag clears the banner, and only while the view exists.
                val hideBanner = event as Boolean
                fragment.binding?.let {
                    if (hideBanner) {
                        it.linearBanner.removeAllViews()
                    }
                }
            }

            1 -> {
                if (event as Boolean) {
                    // A true save result sends FirebaseStatus, which returns from the editor.
                    fragment.recordViewModel.dispatch(FirebaseStatus)
                }
            }

            else -> {
                // Other record types are ignored.
                val record = event as Record
                if (record is AddressRecord) {
                    // The record is kept on the fragment as well as shown, and the text is set
                    // only while the view exists.
                    fragment.locationBinding = record
                    fragment.binding?.edtLocation?.setText(record.address)
                }
            }
        }
    }
}
