/*
 * Adapts one fragment's UI callbacks into a single (Any?) -> Unit function whose branch is fixed
 * by kind at construction. The argument's type depends on the branch: a RecordType, a
 * RecordItemModel or a nullable Boolean. Each branch casts it unchecked, so a mismatched argument
 * throws ClassCastException. Record type picks end in viewModel.dispatch, and non-premium item
 * clicks end in the fragment's onActionSelected.
 */
package app.fragments

import model.EntryPoint
import app.coroutines.Analytics
import app.nfc.startDirectStore
import app.nfc.write.RecordType
import app.records.adapters.RecordItemModel
import com.solrilin.nfctools.management.WriteAddRecordEvent
import com.solrilin.nfctools.ui.write.addrecord.AddRecordFragment

// kind selects the handler: 0 = record type picked, 1 = record item clicked, else = ads state changed
class AddRecordCallback(private val fragment: AddRecordFragment,  private val kind: Int): (Any?) -> Unit {

    override fun invoke(p1: Any?): Unit {
        when (kind) {
            0 -> {
                // Each type logs a WriteAddRecordEvent with its own label before dispatching the
                // matching action. Email logs "mail" and SocialNetwork logs "social", so event
                // labels differ from the type names.
                when (p1 as RecordType) {
                    RecordType.Text -> {
                        Analytics.log(WriteAddRecordEvent("text"))
                        fragment.viewModel.dispatch(TextAction)
                    }
                    RecordType.Contact -> {
                        Analytics.log(WriteAddRecordEvent("contact"))
                        fragment.viewModel.dispatch(ContactAction)
                    }

                    RecordType.Url -> {
                        Analytics.log(WriteAddRecordEvent("url"))
                        fragment.viewModel.dispatch(UrlAction)
                    }

                    RecordType.SocialNetwork -> {
                        Analytics.log(WriteAddRecordEvent("social"))
                        fragment.viewModel.dispatch(SocialAction)
                    }

                    RecordType.Wifi -> {
                        Analytics.log(WriteAddRecordEvent("wifi"))
                        fragment.viewModel.dispatch(WifiAction)
                    }

                    RecordType.Email -> {
                        Analytics.log(WriteAddRecordEvent("mail"))
                        fragment.viewModel.dispatch(MailAction)
                    }

                    RecordType.Location -> {
                        Analytics.log(WriteAddRecordEvent("location"))
                        fragment.viewModel.dispatch(LocationAction)
                    }
                    }
                }
            1 -> {
                val record = (p1 as RecordItemModel).recordItem
                val action = record.action
                // Premium records open the store instead of the editor
                if (record.premium) {
                    // With no attached activity the store is not opened and the click does
                    // nothing.
                    fragment.activity?.let {
                        startDirectStore(
                            it,
                            EntryPoint.FEATURE_LOCATION,
                            fragment.analyticsRepository.currentParams()
                        )
                    }
                    } else {
                    fragment.onActionSelected.invoke(action)
                }
            }
            else -> {
                // Repopulation happens only while the view binding exists and the value is true.
                // Native ads are cleared first, so populateItems(true) starts from an empty
                // nativeAds collection.
                val b = p1 as Boolean?
                if (fragment.binding != null && b!!) {
                    fragment.nativeAds.clear()
                    fragment.populateItems(b)
                }
            }
        }
    }
}
