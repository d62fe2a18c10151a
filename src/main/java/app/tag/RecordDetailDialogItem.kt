/*
 * Event that carries one parsed NDEF record so its detail dialog can be opened. Equality and
 * hashing depend only on ndefRecord, so two items wrapping equal records compare equal and hash
 * alike.
 */
package app.tag

import app.event.DetailEvent
import com.solrilin.nfctools.ui.record.ParsedNdefRecord

class RecordDetailDialogItem(
    @JvmField val ndefRecord: ParsedNdefRecord
) : DetailEvent() {

    override fun toString() = "RecordDetailDialog(ndefRecord=$ndefRecord)"

    override fun hashCode() = ndefRecord.hashCode()

    /**
     * Two items are equal only when both are RecordDetailDialogItem instances whose records are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RecordDetailDialogItem) {
            return false
        }
        if (ndefRecord != other.ndefRecord) {
            return false
        }
        return true
    }
}
