/*
 * An immutable list row that pairs a Record with its index and with display flags that default to
 * false.
 */
package app.records.adapters

import com.solrilin.nfctools.ui.write.Record

data class RecordEntry(
    val index: Int,
    val record: Record,
    val selected: Boolean = false,
    val enableSelect: Boolean = false,
    val isNewItem: Boolean = false
) {
    override fun toString(): String =
        "Item(index=$index, record=$record, selected=$selected, enableSelect=$enableSelect, isNewItem=$isNewItem)"
}
