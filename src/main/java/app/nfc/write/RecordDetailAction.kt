/*
 * Navigation action carrying the AddRecordData of the record to open in detail.
 */
package app.nfc.write

import com.solrilin.nfctools.ui.write.addrecord.AddRecordData

data class RecordDetailAction(val addRecordData: AddRecordData) :
    NavigationAction()
