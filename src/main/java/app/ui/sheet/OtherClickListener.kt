/*
 * Maps a click to a settings action chosen by kind. Kinds 0 (copy), 1 (erase) and 3 (import) log a
 * click event before acting, while kind 2 (SetPassword) and any other kind (OpenSettingsAlt) send
 * their action without logging.
 */
package app.ui.sheet

import app.coroutines.Analytics
import android.view.View
import com.solrilin.nfctools.management.OtherClickEvent
import com.solrilin.nfctools.ui.other.OtherFragment

class OtherClickListener(val fragment: OtherFragment, val kind: Int) : android.view.View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            1 -> {
                Analytics.logEvent(OtherClickEvent("erase"))
                fragment.settingsViewModel.onAction(EraseTag)
            }
            2 -> {
                fragment.settingsViewModel.onAction(SetPassword)
            }
            3 -> {
                Analytics.logEvent(OtherClickEvent("import_record"))
                fragment.settingsViewModel.onAction(ImportRecords)
            }
            // Kind 0 is listed last, but it matches only the value 0, so the branch order does not
            // change the result.
            0 -> {
                Analytics.logEvent(OtherClickEvent("copy"))
                fragment.settingsViewModel.onAction(CopyTag)
            }
            else -> {
                fragment.settingsViewModel.onAction(OpenSettingsAlt)
            }
        }
    }
}
