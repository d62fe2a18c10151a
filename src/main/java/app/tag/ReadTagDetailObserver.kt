/*
 * Reacts to values delivered to the read-tag detail activity; the mode decides how the untyped
 * value is cast and handled. Modes 0 to 3 handle record-detail events, banner readiness, save
 * results and a loaded saved tag. Every other mode treats the value as a tag name to save.
 */
package app.tag

import app.coroutines.Analytics
import app.event.DetailEvent
import com.solrilin.nfctools.data.model.SaveTagItem
import com.solrilin.nfctools.management.ReadSaveTagEvent
import com.solrilin.nfctools.ui.read.ReadTagDetailActivity
import kotlin.jvm.internal.Lambda

class ReadTagDetailObserver(
    val activity: ReadTagDetailActivity,
    val mode: Int
) : Lambda<Any>(1), (Any) -> Any {

    override fun invoke(event: Any): Any {
        when (mode) {
            0 -> {
                val detailEnt = event as DetailEvent
                // Other DetailEvent subtypes are ignored.
                if (detailEnt is RecordDetailDialogItem) {
                    val action = OpenRecordDetailAction(activity, detailEnt)
                    activity.runWithAd("view_record_detail", action)
                }
            }
            1 -> {
                val isAdReady = event as Boolean
                val binding = activity.binding
                // Only true clears the banner container; false leaves it as it is.
                if (isAdReady) {
                    binding.linearBanner.removeAllViews()
                }
            }
            2 -> {
                if (event as Boolean) {
                    Analytics.track(ReadSaveTagEvent)
                    // -1 is Activity.RESULT_OK, which tells the caller the tag was saved before
                    // the activity closes.
                    activity.setResult(-1)
                    activity.finish()
                }
            }
            3 -> {
                val targetItem = event as SaveTagItem
                val txtTitle = activity.binding.txtTitle
                txtTitle.text = targetItem.name
                activity.detailViewModel.statusData.value = targetItem.readTagItem
            }
            else -> {
                val name = event as String
                val saveLambda = SaveTagNameAction(activity, name)
                activity.runWithAd("save_tag", saveLambda)
            }
        }
        return Unit
    }
}
