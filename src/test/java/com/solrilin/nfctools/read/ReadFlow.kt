/*
 * Gathers the steps the read tests share on top of AppFlow: tapping Read, handing a tag to
 * MainActivity as a new intent, and following the read into ReadTagDetailActivity. It also holds a
 * fixed six-record message and helpers to find a showing fragment, a view by its exact text, and
 * logged analytics events by name.
 */
package com.solrilin.nfctools.read

import android.app.Activity
import android.content.Intent
import android.nfc.NdefMessage
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.nfc.NfcUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.solrilin.nfctools.MainActivity
import com.solrilin.nfctools.R
import com.solrilin.nfctools.ui.read.ReadTagDetailActivity
import com.solrilin.nfctools.ui.record.VCard
import com.solrilin.nfctools.AppFlow
import org.robolectric.android.controller.ActivityController
import tagdevice.TagDevice

/** The app's start and the taps the read and saved-tag tests share. */
internal object ReadFlow : AppFlow() {
    /** Taps Read on the home tab. */
    fun tapRead(main: MainActivity) {
        // Read is tapped and the main looper is drained, so the ready dialog and any NFC setup it
        // starts are in place when this returns.
        main.findViewById<View>(R.id.linearScanRead).performClick()
        idle()
    }

    /** Holds the tag to the phone: Android hands it to the foreground activity through onNewIntent. */
    fun hold(main: ActivityController<MainActivity>, device: TagDevice) {
        // idle afterwards lets the activity handle the intent and start whatever screen the read
        // opens.
        main.newIntent(device.intent())
        idle()
    }

    fun readTag(message: NdefMessage): Pair<ActivityController<MainActivity>, ActivityController<ReadTagDetailActivity>> {
        // Read is tapped before the tag arrives, so the scan is waiting when the NTAG215 intent is
        // delivered. The result pairs the main controller with the detail controller that follow
        // returns.
        val main = startMain()
        tapRead(main.get())
        hold(main, TagDevice.ntag215(message))
        return main to follow(main.get(), ReadTagDetailActivity::class.java)
    }

    /** A tag as the app writes one: text, URL, email, contact, location and Wi-Fi records. */
    fun sixRecords(): NdefMessage = NdefMessage(
        NdefUtilsRecords.text, NdefUtilsRecords.url, NdefUtilsRecords.mail,
        NdefUtilsRecords.contact, NdefUtilsRecords.geo, NdefUtilsRecords.wifi
    )

    /**
     * Each record is created once, when the object is first used, so every sixRecords message
     * holds the same record instances. Tests compare the screens against these records.
     */
    object NdefUtilsRecords {
        val text = NfcUtils.createTextRecord("Meeting room 4")
        val url = NfcUtils.createUriRecord("https://example.com/menu")
        val mail = NfcUtils.createMailtoRecord("desk@example.com", "Hello", "Call me")
        val contact = NfcUtils.createVCardRecord(VCard().apply {
            name = "Ada Lovelace"
            company = "Engines Ltd"
            addTelephone("+441234567")
            addEmail("ada@example.com")
        }.buildString())
        val geo = NfcUtils.createGeoRecord("Main Street 1")
        val wifi = NfcUtils.createWifiRecord("HomeNet", "secret123", "WPA2-Personal", "AES")
    }

    /**
     * Returns the first fragment of type T that is either not a dialog or a dialog currently
     * showing, so a dismissed dialog still held by the manager is not returned.
     */
    inline fun <reified T : Fragment> FragmentManager.shown(): T? =
        fragments.filterIsInstance<T>().firstOrNull { it !is DialogFragment || it.dialog?.isShowing == true }

    inline fun <reified T : Fragment> FragmentActivity.shown(): T? = supportFragmentManager.shown<T>()

    /**
     * Depth-first search for the first TextView whose text equals the given string exactly,
     * whether or not it is visible.
     */
    fun findText(view: View, text: String): View? = when {
        view is TextView && view.text?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Filters the analytics events recorded so far by exact name, in logging order.
     */
    fun events(name: String) = FirebaseAnalytics.getLoggedEvents().filter { it.name == name }
}
