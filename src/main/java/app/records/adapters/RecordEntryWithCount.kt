/*
 * Has RecordEntry's fields, except that a numberSelected count, defaulting to zero, takes the
 * place of isNewItem.
 */
package app.records.adapters

import com.solrilin.nfctools.ui.write.Record

data class RecordEntryWithCount(
    val index: Int,
    val record: Record,
    val selected: Boolean = false,
    val enableSelect: Boolean = false,
    val numberSelected: Int = 0
) {
    override fun toString(): String =
        "Item(index=$index, record=$record, selected=$selected, enableSelect=$enableSelect, numberSelected=$numberSelected)"
}
