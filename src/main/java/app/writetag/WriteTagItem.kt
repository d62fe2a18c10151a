/*
 * Wraps a list of records, defaulting to an empty list; data-class equality compares the lists.
 */
package app.writetag

import com.solrilin.nfctools.ui.write.Record

data class WriteTagItem(val records:List<Record> = mutableListOf())
