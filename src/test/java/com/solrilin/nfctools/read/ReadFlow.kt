package com.solrilin.nfctools.read

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.nfc.NdefMessage
import android.nfc.NfcAdapter
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.nfc.NfcUtils
import com.android.billingclient.api.BillingStandIn
import com.google.android.gms.ads.AdsStandIn
import com.google.firebase.analytics.FirebaseAnalytics
import com.solrilin.nfctools.MainActivity
import com.solrilin.nfctools.R
import com.solrilin.nfctools.ui.read.ReadTagDetailActivity
import com.solrilin.nfctools.ui.record.VCard
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import tagdevice.TagDevice
import java.time.Duration

/** The app's start and the taps the read and saved-tag tests share. */
internal object ReadFlow {
    val app get() = RuntimeEnvironment.getApplication()

    /** Stand-ins reset, a returning user (onboarding flags as the app leaves them), NFC on. */
    fun returningUser() {
        AdsStandIn.reset()
        BillingStandIn.reset()
        FirebaseAnalytics.clearRecords()
        app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit()
            .putBoolean("IS_STOP_OB", true)
            .putBoolean("IS_STOP_GUIDE_OLD_USER", true)
            .commit()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true)
    }

    fun idle(seconds: Long = 0) {
        val looper = shadowOf(Looper.getMainLooper())
        if (seconds > 0) looper.idleFor(Duration.ofSeconds(seconds)) else looper.idle()
    }

    /** Lets Room's IO work finish and its results come back to the main thread. */
    fun settle() = repeat(20) { Thread.sleep(15); idle() }

    fun startMain(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }

    /** Taps Read on the home tab. */
    fun tapRead(main: MainActivity) {
        main.findViewById<View>(R.id.linearScanRead).performClick()
        idle()
    }

    /** Holds the tag to the phone: Android hands it to the foreground activity through onNewIntent. */
    fun hold(main: ActivityController<MainActivity>, device: TagDevice) {
        main.newIntent(device.intent())
        idle()
    }

    /** The activity the app started last, through a Parcel as Android hands its extras on. */
    fun <T : Activity> follow(from: Activity, type: Class<T>): ActivityController<T> {
        val started = shadowOf(from).nextStartedActivity ?: error("no activity was started")
        check(started.component?.className == type.name) { "started ${started.component}" }
        val parcel = Parcel.obtain()
        started.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val intent = Intent.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
        return Robolectric.buildActivity(type, intent).setup().also { idle() }
    }

    fun readTag(message: NdefMessage): Pair<ActivityController<MainActivity>, ActivityController<ReadTagDetailActivity>> {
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

    inline fun <reified T : Fragment> FragmentManager.shown(): T? =
        fragments.filterIsInstance<T>().firstOrNull { it !is DialogFragment || it.dialog?.isShowing == true }

    inline fun <reified T : Fragment> FragmentActivity.shown(): T? = supportFragmentManager.shown<T>()

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun findText(view: View, text: String): View? = when {
        view is TextView && view.text?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    fun events(name: String) = FirebaseAnalytics.getLoggedEvents().filter { it.name == name }
}
