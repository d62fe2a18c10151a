package app.tagcontent

import com.solrilin.nfctools.ui.record.ParsedNdefRecord

/**
 * One row of the Tag Content list: a parsed record and its position in the message.
 */
data class IndexedNdefRecord(
    val index: Int,
    val record: ParsedNdefRecord
)
