/*
 * Maps each action of the home tab to a MainEvent that MainActivity handles. The calls take no
 * arguments and each returns a fixed event.
 */
package com.solrilin.nfctools.ui.nfc

import app.home.OpenCrown
import app.home.OpenLucky
import app.home.OpenSettings
import app.home.OpenWrite
import app.home.ReadTag
import app.model.MainEvent

// The home tab lives in the main screen's pager, not in a navigation graph: each step is a
// MainEvent that MainActivity carries out.
object NfcToolsFragmentDirections {
    fun actionNfcToolsFragmentToScanAndWriteFragment(): MainEvent = ReadTag

    fun actionNfcToolsFragmentToEditBodyFragment(): MainEvent = OpenWrite

    fun actionNfcToolsFragmentToPurchaseActivity(): MainEvent = OpenCrown

    fun actionNfcToolsFragmentToLuckyActivity(): MainEvent = OpenLucky

    fun actionNfcToolsFragmentToSettingFragment(): MainEvent = OpenSettings
}
