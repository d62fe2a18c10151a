package app.records.adapters

import com.solrilin.nfctools.ui.write.RecordItem

data class RecordItemModel(
    val recordItem: RecordItem,
) {
    /**
     * The text starts with Item, not the class name RecordItemModel.
     */
    override fun toString(): String = "Item(recordItem=$recordItem)"
}
