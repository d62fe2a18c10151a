/*
 * Shows the hardware details of the most recent tag as eight rows, taken from the activity-scoped
 * WriteViewModel. Each value it emits rebuilds the rows and sends one analytics event. The event
 * carries the same Yes/No strings that are shown on screen, plus the type, format and size.
 */
package com.solrilin.nfctools.ui.read

import co.solvaza.library.views.base.CommonBaseFragment
import com.solrilin.nfctools.databinding.FragmentTagProductInfoBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.coroutines.Analytics
import app.tag.WriteViewModel
import com.solrilin.nfctools.management.ReadTagInfoEvent

class TagProductInfoFragment : CommonBaseFragment<FragmentTagProductInfoBinding>(FragmentTagProductInfoBinding::class.java) {
    private val productViewModel: WriteViewModel by activityViewModel()

    override fun setupViews() {
        // Each shown tag replaces the rows of the one before.
        productViewModel.statusData.observe(viewLifecycleOwner) { item ->
            val writable = if (item.isWritable) "Yes" else "No"
            val readOnly = if (item.canMakeReadOnly) "Yes" else "No"
            binding?.tagProductInfo?.apply {
                // Without this clear, each new tag would add its eight rows below those of the tag
                // before.
                removeAllViews()
                addInfoRow("Tag type", item.tagType)
                addInfoRow("Data format", item.dataFormat)
                addInfoRow("Size", item.size)
                addInfoRow("Writable", writable)
                addInfoRow("Can be made read-only", readOnly)
                addInfoRow("Serial number", item.serialNumber)
                addInfoRow("ATQA", item.atqa)
                addInfoRow("SAK", item.sak)
            }
            // Tracked on every emission, including when the same tag is delivered again.
            Analytics.track(ReadTagInfoEvent(writable, readOnly, item.tagType, item.dataFormat, item.size))
        }
    }

    companion object
}
