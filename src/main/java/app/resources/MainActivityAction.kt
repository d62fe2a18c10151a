/*
 * A no-argument callback bound to MainActivity, where the id chooses what it starts. Ids 0 to 3
 * launch the read, copy, erase and set-password tag actions; any other id cancels.
 * MainActivityEventHandler builds these and hands them to MainActivity.runScanAction.
 */
package app.resources

import com.solrilin.nfctools.MainActivity

internal class MainActivityAction(
    private val this_MainActivity: MainActivity,
    private val `$id`: Int
) : () -> Any {
    override fun invoke(): Any {
        val this_MainActivity = this.this_MainActivity
        return when (`$id`) {
            0 -> {
                this_MainActivity.launchAction(app.tag.NfcAction.READ)
                Unit
            }
            1 -> {
                this_MainActivity.launchAction(app.tag.NfcAction.COPY)
                Unit
            }
            2 -> {
                this_MainActivity.launchAction(app.tag.NfcAction.ERASE)
                Unit
            }
            3 -> {
                this_MainActivity.launchAction(app.tag.NfcAction.SET_PASSWORD)
                Unit
            }
            else -> {
                // Cancel clears the action and resets state, then goes on through the
                // "close_ready_scan_dialog" interstitial.
                this_MainActivity.nfcAction = null
                this_MainActivity.resetScanState()
                // The continuation is EmptyAction.noop, so nothing further runs once the
                // interstitial finishes.
                this_MainActivity.showInterstitialThen("close_ready_scan_dialog") { EmptyAction.noop() }
                Unit
            }
        }
    }
}
