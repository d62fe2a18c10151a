/*
 * Routes callbacks from MainActivity's views, dialogs and view model, with the id choosing how to
 * read the single argument. Id 0 takes a Boolean about the banner, and id 1 dispatches MainEvent
 * values to activities, store screens or scan actions. Id 2 reacts to a NavTab change, and any
 * other id takes the string from the set-password dialog. Scans are started through
 * MainActivity.runScanAction with a MainActivityAction whose id picks the tag action.
 */
package app.resources

import android.content.Intent
import app.ui.sheet.CopyTag
import app.savetag.SaveTagEvent
import app.tasks.ShowTagDetailAction
import app.nfc.startDirectStore
import app.startup.AppUtils
import app.ui.sheet.EraseTag
import app.ui.sheet.ImportRecords
import app.ui.sheet.OpenSettingsAlt
import app.ui.sheet.ReadAtLaunch
import app.ui.sheet.SetPassword
import app.savetag.SaveCrown
import app.home.ReadTag
import app.home.OpenCrown
import app.home.OpenSettings
import app.home.OpenWrite
import app.home.OpenLucky
import app.store.ui.OfferType
import model.EntryPoint
import app.model.MainEvent
import com.solrilin.nfctools.MainActivity
import com.solrilin.nfctools.databinding.ActivityMainBinding
import com.solrilin.nfctools.ui.importrecord.ImportRecordActivity
import com.solrilin.nfctools.ui.other.SetPasswordDialogFragment
import com.solrilin.nfctools.ui.settings.SettingActivity
import com.solrilin.nfctools.ui.write.WriteActivity

internal class MainActivityEventHandler(
    private val this_MainActivity: MainActivity,
    private val `$id`: Int
) : (Any?) -> Any {
    override fun invoke(p2: Any?): Any {
        val this_MainActivity = this.this_MainActivity
        return when (`$id`) {
            0 -> {
                val binding: ActivityMainBinding = this_MainActivity.binding
                // Only true clears the banner container; false leaves it, and a non-Boolean
                // argument throws ClassCastException.
                if (p2 as Boolean)
                    binding.linearBanner.removeAllViews()
                Unit
            }
            1 -> {
                val it: MainEvent = p2 as MainEvent
                // An event type with no matching branch falls through and does nothing.
                when (it) {
                    is ReadTag -> {
                        MainActivity.runScanAction(this_MainActivity, MainActivityAction(this_MainActivity, 0))
                    }
                    is OpenWrite -> {
                        val intent = Intent(this_MainActivity, WriteActivity::class.java)
                        // Launch failures such as a missing activity are logged instead of
                        // crashing; the same guard is used for settings and import.
                        try {
                            this_MainActivity.startActivity(intent)
                        } catch (ex: Exception) {
                            AppUtils.logException(ex)
                        }
                    }
                    is OpenCrown, is SaveCrown -> {
                        // Crown and save-crown events both open the store at the crown entry point
                        // with the store name from the analytics repository.
                        startDirectStore(this_MainActivity, EntryPoint.CROWN, this_MainActivity.analyticsRepository.getStoreName())
                    }
                    is OpenLucky -> {
                        startDirectStore(this_MainActivity, EntryPoint.OFFER, OfferType.DS_OFFER)
                    }
                    is OpenSettings, is OpenSettingsAlt -> {
                        val intent = Intent(this_MainActivity, SettingActivity::class.java)
                        try {
                            this_MainActivity.startActivity(intent)
                        } catch (ex: Exception) {
                            AppUtils.logException(ex)
                        }
                    }
                    is SaveTagEvent -> {
                        this_MainActivity.showInterstitialThen("view_tag", ShowTagDetailAction(
                            this_MainActivity,
                            it
                        )
                        )
                    }
                    is CopyTag -> {
                        // Copy is gated on premium: premium users get a copy scan (action id 1),
                        // and others are sent to the store at the copy-feature entry point.
                        if (this_MainActivity.getBillingClientManager().isPremium) {
                            MainActivity.runScanAction(this_MainActivity, MainActivityAction(this_MainActivity, 1))
                        } else {
                            startDirectStore(this_MainActivity, EntryPoint.FEATURE_COPY_TAG, this_MainActivity.analyticsRepository.getStoreName())
                        }
                    }
                    is EraseTag -> {
                        MainActivity.runScanAction(this_MainActivity, MainActivityAction(this_MainActivity, 2))
                    }
                    is SetPassword -> {
                        val fragment = SetPasswordDialogFragment()
                        // When the dialog reports a password, this handler with id 3 runs, stores
                        // the string and starts the set-password scan.
                        fragment.onPasswordSet = MainActivityEventHandler(this_MainActivity, 3)
                        fragment.show(this_MainActivity.supportFragmentManager, fragment.tag)
                    }
                    is ImportRecords -> {
                        // Import is also premium-only; non-premium users go to the store without a
                        // store name, unlike the copy case.
                        if (this_MainActivity.getBillingClientManager().isPremium) {
                            val intent = Intent(this_MainActivity, ImportRecordActivity::class.java)
                            try {
                                this_MainActivity.startActivity(intent)
                            } catch (ex: Exception) {
                                AppUtils.logException(ex)
                            }
                        } else startDirectStore(this_MainActivity, EntryPoint.FEATURE_IMPORT_RECORDS)
                    }
                    is ReadAtLaunch -> {
                        val purchaseHelper = this_MainActivity.prefs
                        // The argument order is value first, then the key "READ_AT_APP_LAUNCH".
                        purchaseHelper.putValue(it.value, "READ_AT_APP_LAUNCH")
                    }
                }
                Unit
            }
            2 -> {
                // Returning to home starts a read-at-launch scan automatically, but only when the
                // "read at app launch" switch is on.
                if (p2 as NavTab == NavTab.HOME) {
                    if (this_MainActivity.prefs.isReadAtAppLaunch()) {
                        this_MainActivity.nfcAction = app.tag.NfcAction.READ_AT_LAUNCH
                        this_MainActivity.startScan()
                    }
                } else {
                    // Leaving home resets only an idle or read-at-launch scan, so an explicit
                    // action survives the tab change; for example, with ERASE active nothing is
                    // reset.
                    val currentAction = this_MainActivity.nfcAction
                    if (currentAction == null || currentAction == app.tag.NfcAction.READ_AT_LAUNCH) {
                        this_MainActivity.resetScanState()
                    }
                }
                Unit
            }
            else -> {
                val viewId: String = p2 as String
                // The string must be in payload before the set-password scan starts, because
                // action id 3 runs the scan that follows.
                this_MainActivity.payload = viewId
                MainActivity.runScanAction(this_MainActivity, MainActivityAction(this_MainActivity, 3))
                Unit
            }
        }
    }
}
