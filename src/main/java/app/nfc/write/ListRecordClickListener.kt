/*
 * Maps the record list screen's three buttons to navigation: type 0 goes to writing, type 1 adds a
 * record, and any other type opens deletion.
 */
package app.nfc.write

import android.view.View
import app.fragments.AddRecordAction
import app.coroutines.Analytics
import com.solrilin.nfctools.management.WriteClickEvent
import com.solrilin.nfctools.ui.write.ListRecordFragment

class ListRecordClickListener(
    val fragment: ListRecordFragment,
    val clickType: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (clickType) {
            0 -> {
                // Only the write path logs an analytics event and sets showTooltip before
                // navigating.
                Analytics.logEvent(
                    WriteClickEvent
                )
                fragment.showTooltip = true
                fragment.viewModel.navigate(
                    WriteRecordAction
                )
            }
            1 -> fragment.viewModel.navigate(
                AddRecordAction
            )
            else -> fragment.viewModel.navigate(
                DeleteRecordsAction
            )
        }
    }
}
